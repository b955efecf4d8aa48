package app.live.util;

/**
 * The live module's fragment service; CommonHelpers only asks whether one is registered.
 * PublishRecordDialog, when one is, resets it after a record is picked and hides its fragment
 * once the records are shown.
 */
public interface FragmentProvider {
    void reset();

    void hideFragment();
}
