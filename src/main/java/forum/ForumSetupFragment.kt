package forum

import androidx.fragment.app.Fragment

/**
 * The forum screen that ForumActivity shows in its fragment container on ShowSetupFragmentEvent,
 * in place of the forum home. Nothing in the app sends that event yet, and no layout or caller
 * tells what the screen holds, so it has no views of its own.
 */
class ForumSetupFragment : Fragment()
