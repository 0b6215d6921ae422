/*
 * Inflates the response row layout once at construction and exposes its children as fields for
 * callers to fill. The constructor hides the reply photo container and reply like button, then
 * applies theme colors to the row background and to the reply button's round background. The
 * avatar image is wrapped in an ImageLoader, and the picture view goes to a
 * SylelinCellContentController whose second argument is null.
 */
package app.content

import android.content.Context
import com.sylelin.android.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.editor.input2.ImageLoader
import app.editor.input2.ThemeColors2
import com.sylelin.android.data.sylelin.SylelinCellContentController
import com.sylelin.android.util.view.SylelinTextButton

/**
 * Views of a response row, colored by the current theme.
 */
class ResponseViewHolder(context: Context) {

    @JvmField val root: ViewGroup
    @JvmField val avatar: ImageLoader
    @JvmField val content: TextView
    @JvmField val likeButton: SylelinTextButton
    @JvmField val replyButton: SylelinTextButton
    @JvmField val contentController: SylelinCellContentController

    init {
        // With a null parent, the inflated root gets no layout params from its XML until a caller
        // attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.sylelin_response_item, null)
        root = view as ViewGroup
        root.findViewById<ViewGroup>(R.id.reply_photo_container).visibility = View.GONE
        root.findViewById<View>(R.id.reply_like_button).visibility = View.GONE

        root.setBackgroundColor(ThemeColors2.theme.getColor("responses.background"))

        avatar = ImageLoader(root.findViewById<ImageView>(R.id.response_talker_avatar2))

        content = root.findViewById(R.id.response_text)

        likeButton = root.findViewById(R.id.response_like_button)

        replyButton = root.findViewById<SylelinTextButton>(R.id.reply_to_button).apply {
            setRoundBackgroundColor(ThemeColors2.linkColor)
        }

        contentController = SylelinCellContentController(
            root.findViewById(R.id.response_picture),
            null
        )
    }
}
