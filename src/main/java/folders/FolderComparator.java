/*
 * Orders elements by a mode fixed at construction. Mode 0 compares LocalMediaFolder objects so
 * that a larger eI() sorts first, and any other mode casts both elements to c_2 and delegates to
 * l.y.
 */
package folders;

import com.luck.picture.lib.entity.LocalMediaFolder;
import com.netease.nimlib.biz.list.l;
import com.netease.nimlib.push.packet.b.c_2;

import java.util.Comparator;

public final class FolderComparator implements Comparator
{
    public final int sortType;

    public FolderComparator(int n)
    {
        sortType = n;
    }

    @Override
    public final int compare(Object o, Object o2)
    {

        switch (sortType)
        {
        case 0:
            // folders in descending order of eI()
            LocalMediaFolder folder1 = (LocalMediaFolder) o;
            LocalMediaFolder folder2 = (LocalMediaFolder) o2;
            // The result stays 0 (equal) unless both folders have a non-null aZ(). For example,
            // eI() values of 3 and 7 give Integer.compare(7, 3) = 1, so the folder with 7 sorts
            // first.
            int count = 0;
            if (folder1.aZ() != null && folder2.aZ() != null)
            {
                count = Integer.compare(folder2.eI(), folder1.eI());
            }
            return count;
        default:
            return l.y((c_2) o, (c_2) o2);
        }
    }

}
