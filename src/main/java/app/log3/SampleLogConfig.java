/*
 * A Room migration between the two schema versions passed to the constructor. migrate runs a
 * single SQL statement, produced by AppUtils.unscramble, on the database.
 */
package app.log3;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.util3.AppUtils;

public final class SampleLogConfig extends Migration
{
    @Override
    public final void migrate( SupportSQLiteDatabase db )
    {
        db.execSQL(AppUtils.unscramble("A EahDUpiIETLA0TLaDMi'G DTRoeOr  LLAl 'NOFECLtNULArNLcoUBNR y  TEC TEc "));
    }

    public SampleLogConfig( int x0, int x1)
    {
        super(x0, x1);
    }
}
