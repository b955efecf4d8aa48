package app.home.module.ui.page;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A page whose back button (FormClickHandler's kind 2) goes through the back dispatcher, so that
 * its registered back callbacks run first; that branch reads flags.
 */
public class SimplePageActivity extends AppCompatActivity {
    public static int flags;
}
