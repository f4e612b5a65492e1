/*
 * Carries three spacing values into a deferred update of TextSpacingFragment's binding, after
 * which run hands over to setupSeekBarListeners.
 */
package app.textspacing;

/**
 * Restores the spacing panel's saved values after its first layout pass: each bar gets its value
 * as progress and its label shows it with a percent sign. The seek bar listeners are attached
 * afterwards, so the restore neither writes preferences nor notifies the activity.
 */
public final class SpacingRestoreRunnable implements Runnable {
    public final TextSpacingFragment fragment;
    public final int letterSpacing;
    public final int lineSpacing;
    public final int wordSpacing;
    public final int kind;

    /**
     * The values are captured at construction, so later changes in the fragment do not reach this
     * runnable.
     */
    public SpacingRestoreRunnable(TextSpacingFragment fragment, int letterSpacing, int lineSpacing, int wordSpacing, int kind) {
        this.fragment = fragment;
        this.letterSpacing = letterSpacing;
        this.lineSpacing = lineSpacing;
        this.wordSpacing = wordSpacing;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The binding is read through getBinding at each step, so the fragment's view must exist
        // when run executes.
        TextSpacingFragment spacingFragment = this.fragment;
        spacingFragment.getBinding().seekBarLetterSpacing.setProgress(letterSpacing);
        // The label shows the raw value with a percent sign; for example, a letterSpacing of 40
        // gives "40%".
        spacingFragment.getBinding().txtLetterPercentage.setText(letterSpacing + "%");
        spacingFragment.getBinding().seekBarLineSpacing.setProgress(lineSpacing);
        spacingFragment.getBinding().txtLinePercentage.setText(lineSpacing + "%");
        spacingFragment.getBinding().seekBarWordSpacing.setProgress(wordSpacing);
        spacingFragment.getBinding().txtWordPercentage.setText(wordSpacing + "%");
        spacingFragment.setupSeekBarListeners();
    }
}
