package container

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that only hosts a fragment (ExperienceCallActivity's match panel): it shows
 * getLayoutResId() and lets the subclass add its fragment once; a screen re-created after a
 * configuration change gets its fragment back from the fragment manager.
 */
abstract class FragmentHostActivity : AppCompatActivity() {
    abstract fun getLayoutResId(): Int

    abstract fun setupFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        if (savedInstanceState == null) {
            setupFragment()
        }
    }
}
