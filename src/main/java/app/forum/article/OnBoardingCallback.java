/*
 * The hook DialogClickListener's default action calls just before it dismisses the onboarding
 * dialog.
 */
package app.forum.article;

public interface OnBoardingCallback {
    void onBoardingDialogForumJoin();
}
