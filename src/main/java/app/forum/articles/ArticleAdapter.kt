/*
 * Binds forum articles into RecyclerView rows and keeps each article's userRole in step with the
 * latest role known for its forum. Roles arrive through updateForumRole, are stored per forum, and
 * are merged into every list passed to submitList before DiffUtil compares it. onCreateViewHolder
 * inflates a row and gives its holder the shared ArticleActions. onBindViewHolder fills each view
 * from one ArticleEntity and attaches listeners that capture the holder, the article and an
 * integer code, so the listeners act on the article as it was at bind time.
 */
package app.forum.articles

import app.binding.ReactionsItemBinding
import app.common2.TaggedHolder
import app.model5.MaskVisibility
import app.sylelin.poll.PollClickListener
import app.browser.CounterBadge
import app.editor.input2.ThemeColors2 as ThemeColors
import app.report.ErrorReporter.iconSpan as buildIconSpan
import app.response2.LikeClickListener
import app.timeline3.TimelineDiffCallback
import androidx.core.content.ContextCompat
import app.util.toTimeRoundedString
import app.widget.ActionButtonBase
import com.bumptech.glide.Glide
import com.sylelin.android.R
import com.sylelin.android.data.sylelin.SylelinContent
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ReactionsEnum
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.isJoinedMember
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.MemberEntity
import android.graphics.Color
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import response.ArticleActions
import response.ArticleClickListener
import response.ArticleMenuClickListener
import response.ArticleViewHolder
import response.TextScrollResetListener
import response.TextTouchListener

class ArticleAdapter(
    private val scrollOnBind: Boolean,
    private val articleCellListener: ArticleActions
) : ListAdapter<ArticleEntity, ArticleViewHolder>(diffCallback) {

    companion object {
        /**
         * One callback instance is shared by every adapter, through an unchecked cast to
         * ArticleEntity.
         */
        val diffCallback = TimelineDiffCallback(11) as DiffUtil.ItemCallback<ArticleEntity>
    }

    /**
     * This is read only during binding, so changing it affects only rows that are bound
     * afterwards.
     */
    var showTitles = false

    // 記住每個 forum 的最新 role，submitList 時套用到 article.userRole。
    private val forumRoles = mutableMapOf<Long, ForumRole>()

    /**
     * A null member or null role returns with no change. Otherwise the role overwrites any earlier
     * role for that forumId, and the current list is resubmitted so that submitList's merge
     * applies the new role.
     */
    fun updateForumRole(member: MemberEntity?) {
        val role = member?.role ?: return
        forumRoles[member.forumId] = role
        // 用當前 list 重新 submit，讓 article.userRole 帶到最新 role
        submitList(currentList)
    }

    override fun submitList(list: List<ArticleEntity>?) {
        // A null list stays null. An article is copied only when a stored role exists and differs
        // from its own; for example, with a stored role for forum 5, an article from forum 5 that
        // has a different role becomes a copy carrying that role, while articles from other forums
        // pass through as the same instance.
        val merged = list?.map { article ->
            val r = forumRoles[article.forumId]
            if (r != null && article.userRole != r) article.copy(userRole = r) else article
        }
        super.submitList(merged)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = getItem(position)
        // The local copy shadows the property, so the whole bind uses one value.
        val showTitles = this.showTitles
        with(holder) {
            binding.apply {
                rootLayout.setBackgroundColor(holder.backgroundId)

                titleView.text = article.forumTitle ?: ""
                titleView.visibility = if (showTitles) View.VISIBLE else View.GONE
                // Every ArticleClickListener in this bind gets a different integer code, which is
                // what separates one view's click from another's.
                titleView.setOnClickListener(ArticleClickListener(holder, article, 3))

                contentLayout.setOnClickListener(ArticleClickListener(holder, article, 6))
                Glide.with(iconView)
                    .load(article.avatar ?: "")
                    .circleCrop()
                    .placeholder(R.drawable.ic_default_avatar_small)
                    .into(iconView)
                iconView.setOnClickListener(ArticleClickListener(holder, article, 7))
                dateView.apply {
                    // A GUEST author gets red. A null, empty or "000000" displayColor falls back
                    // to the theme foreground. Any other value is treated as hex digits without
                    // the '#', so "FF8800" becomes "#FF8800", and it must be a format that
                    // parseColor accepts.
                    val color = when {
                        article.plurkerRole == ForumRole.GUEST -> ContextCompat.getColor(context, R.color.red)
                        article.displayColor.isNullOrEmpty() or (article.displayColor == "000000") -> {
                            ThemeColors.theme.getColor("sylelinContent.foreground")
                        }

                        else -> Color.parseColor("#${article.displayColor}")
                    }
                    setOnClickListener(ArticleClickListener(holder, article, 8));
                    setTextColor(color)
                    text = article.displayName
                }

                countView.text = buildIconSpan(16, 0, "\uf060", "")
                countView.visibility = if (article.isPorn) View.VISIBLE else View.GONE

                // A null posted value leaves the time text null.
                timeView.text = article.posted?.let {
                    toTimeRoundedString(holder.itemView.context, it.toLong())
                }
                nameView.setTextColor(ThemeColors.theme.getColor("sylelinContent.foreground"))
                nameView.apply {
                    val content = SylelinContent(article.content, holder.itemView.context, null)
                    // The holder's controller takes the parsed content; the TextView's own text
                    // isn't set here.
                    holder.contentController.setContentObject(content)

                    movementMethod = LinkMovementMethod.getInstance()
                    setOnTouchListener(TextTouchListener(holder, this, binding))
                    // The check is there because View.setOnScrollChangeListener exists only from
                    // API 23.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setOnScrollChangeListener(TextScrollResetListener(nameView))
                    }

                    if (scrollOnBind) {
                        // Posting waits until the text has a layout. The scroll target is the
                        // layout height minus the view height plus both paddings, clamped at 0.
                        // For example, a layout of 500, a height of 300 and paddings of 10 and 10
                        // give 220. A missing layout counts as 0, which gives a target of 0.
                        post {
                            scrollTo(0, maxOf(0, (layout?.height ?: 0) - height + totalPaddingTop + totalPaddingBottom))
                        }
                    }
                }

                shareView.setOnClickListener(ArticleClickListener(holder, article, 0))

                actionButton.apply {
                    setRoundBackgroundRadius(0.3f)

                    setRoundBackgroundColor(ThemeColors.theme.getColor("timeline.sylelin.pornLock.background"))
                    setTextColor(ThemeColors.theme.getColor("timeline.sylelin.pornLock.foreground"))
                    // The lock button shows only when all three hold: the article is porn, the
                    // current user's setting is SHOWING_WITH_MASK, and the article still asks for
                    // the mask.
                    visibility = if (article.isPorn &&
                        User.getUserObject()?.porn == MaskVisibility.SHOWING_WITH_MASK && article.showPornMask
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    setOnClickListener(ArticleClickListener(holder, article, 1))
                }

                // A new ActionButtonBase is built on every bind, around the view
                // R.id.mention_button. It is checked only when isMute is exactly true, so null
                // counts as unchecked.
                ActionButtonBase(
                    this@with.itemView,
                    R.id.mention_button,
                    buildIconSpan(13, 0, "\uf03d", ""),
                    buildIconSpan(13, 0, "\uf03c", ""),
                    ThemeColors.theme.getColor("sylelinContent.foreground")
                ).apply {
                    setChecked(article.isMute == true)
                    setOnClickListener(ArticleClickListener(holder, article, 2))
                }

                // A null permission leaves the reply badge enabled. It is disabled only when
                // respondable is explicitly false.
                CounterBadge(
                    this@with.itemView,
                    footerLayout.id,
                    replyView.id,
                    buildIconSpan(13, 0, "\uf023", ""),
                    moreView.id,
                    0xFF45B03F.toInt()
                ).apply {
                    setCount(article.responseCount)
                    setChecked(false)
                    view.isEnabled = article.permission?.respondable ?: true
                    setOnClickListener(ArticleClickListener(holder, article, 4))
                }

                // The gift badge works the same way as the reply badge, but uses coinCount and
                // giftable.
                CounterBadge(
                    this@with.itemView,
                    bodyLayout.id,
                    deleteView.id,
                    buildIconSpan(13, 0, "\uf03f", ""),
                    reactionView.id,
                    0xFFFFBB54.toInt()
                ).apply {
                    setCount(article.coinCount)
                    setChecked(false)
                    view.isEnabled = article.permission?.giftable ?: true
                    setOnClickListener(ArticleClickListener(holder, article, 5))
                }

                // A null reactions list counts as not liked.
                val isLiked = article.reactions?.contains(ReactionsEnum.LIKE.type) ?: false
                CounterBadge(
                    this@with.itemView,
                    headerLayout.id,
                    likeCountView.id,
                    buildIconSpan(13, 0, "\uf01c", ""),
                    messageView.id,
                    0xFFE8443D.toInt()
                ).apply {
                    // The count comes from the reactionCount entry whose emoji matches LIKE, or 0
                    // if there is no such entry or the list is null.
                    setCount(article.reactionCount?.firstOrNull { it.emoji == ReactionsEnum.LIKE.type }?.count ?: 0)
                    setChecked(isLiked)
                    // The listener keeps the isLiked value from bind time, so it goes stale until
                    // the row is bound again.
                    setOnClickListener(LikeClickListener(holder, article, isLiked, 1))
                }

                val sameUser = article.userId == User.INSTANCE.user?.id
                // sameUser tells the menu listener whether the article belongs to the signed-in
                // user.
                avatarView.apply {
                    setOnClickListener(
                        ArticleMenuClickListener(
                            holder,
                            sameUser,
                            article,
                            avatarView as AppCompatImageView
                        )
                    )
                }

                // 尚未加入此 forum 的使用者才顯示
                val isJoined = article.userRole.isJoinedMember()
                // Both branches set the visibility, because a recycled holder may still show the
                // divider from an earlier article.
                if (!isJoined) {
                    dividerView.apply {
                        setOnClickListener(
                            TaggedHolder(
                                kind = 28,
                                first = holder,
                                second = article
                            ).let {
                                // The article and holder travel inside a TaggedHolder, which is
                                // passed to PollClickListener with the divider itself.
                                PollClickListener(holder, it, this, 4)
                            }
                        )
                        visibility = View.VISIBLE
                    }
                } else {
                    dividerView.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.article_fragment, parent, false)
        val binding = ReactionsItemBinding.bind(view)
        return ArticleViewHolder(
            binding,
            articleCellListener
        )
    }
}
