package forum

import androidx.fragment.app.Fragment

/**
 * The forum screen that ForumActivity shows in its fragment container on ShowSetupFragmentEvent,
 * in place of the forum home: when it is opened with no forum to look up (no forum id, name or
 * article; ForumActivity sends ForumIdle). No layout or caller tells what the screen holds, so it
 * has no views of its own.
 */
class ForumSetupFragment : Fragment()
