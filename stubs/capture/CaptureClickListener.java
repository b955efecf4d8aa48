package capture;

/**
 * Stand-in for the click listener of PictureSelector's capture bar (the picker library is not
 * served): CaptureLayout holds one in fl, and the taps that the app forwards call onClick().
 */
public interface CaptureClickListener {
    void onClick();
}
