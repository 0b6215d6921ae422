/*
 * Feeds a RecyclerView with a store list: a header showing the fragment's bone count, one row per
 * product sorted from the activity's product map, and a footer note with the payment currency and
 * an underlined footnote. The fragment owns the shared state. It supplies bonesCount for the
 * header and the activity whose productItems fill the list. It also holds balanceMicros, which
 * updateProducts sets from the single-quantity product and which each row uses to compute its
 * bonus against buying units one at a time. Views are built in code and sized with pixel values
 * computed once from screen density in the constructor, and calling updateProducts refreshes and
 * rebinds every row.
 */
package app.store;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.util.view.SylelinTextButton;

import placement.AnchorPlacement;
import app.order.ForumOrder;
import theme.ThemeColors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;

public final class BoneStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each size below is a dp value multiplied by display density and truncated to int; at density
     * 3, headerHeight is 540 and rowHeight 144.
     */
    public final int headerHeight;
    public final int rowHeight;
    public final int labelMargin;
    public final int padding;
    public final int dividerHeight;
    /**
     * Text sizes are kept in pixels and applied with COMPLEX_UNIT_PX, so they scale with density
     * but not with the user's font scale setting.
     */
    public final int titleTextSize;
    public final int buttonTextSize;
    public final int subTextSize;
    public final int buttonMinWidth;
    /**
     * Index 0 is the buy button's horizontal padding, index 1 its vertical padding.
     */
    public final int[] buttonPadding = new int[2];
    public final int noteTextSize;

    public final BoneStoreFragment fragment;
    /**
     * Raw list whose elements are always read as ProductItem; updateProducts replaces it
     * wholesale. Adapter position p maps to index p - 1 here because the header takes position 0.
     */
    public ArrayList products = new ArrayList<>();

    public BoneStoreAdapter(BoneStoreFragment aFragment) {
        fragment = aFragment;
        var scale = aFragment.getResources().getDisplayMetrics().density;
        headerHeight = (int) (180f * scale);
        rowHeight = (int) (48f * scale);
        labelMargin = (int) (20f * scale);
        padding = (int) (16f * scale);
        dividerHeight = (int) (1f * scale);

        titleTextSize = (int) (24f * scale);
        buttonTextSize = (int) (18f * scale);
        subTextSize = (int) (12f * scale);
        buttonMinWidth = (int) (110f * scale);
        buttonPadding[0] = (int) (6f * scale);
        buttonPadding[1] = (int) (2f * scale);

        noteTextSize = subTextSize;
    }

    /**
     * Reads fragment.activity, which the fragment sets in onActivityCreated, so this must not run
     * before that; the fragment calls it from onResume.
     */
    public final void updateProducts() {
        var activity = fragment.activity;
        // Copies the map's values into a new list, so the sort below reorders only this adapter's
        // copy.
        products = new ArrayList(activity.productItems.values());
        Collections.sort(products, new ForumOrder(9));

        // Takes the unit price from a product whose quantity is 1; if several match, the last in
        // sorted order wins, and if none match, balanceMicros keeps its previous value.
        for (var product : (ArrayList<ProductItem>) products) {
            var quantity = product.quantity;
            if (quantity == 1) {
                fragment.balanceMicros = product.priceInMicro;
            }
        }

        // Rebinds every item, including the header, which then picks up the fragment's current
        // bonesCount.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // With no products only the header is shown and there is no footer; otherwise the list is
        // header, one row per product, then footer, so 3 products give 5 items.
        if (products.isEmpty()) {
            return 1;
        } else {
            return products.size() + 2;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is header, 1 a product row, 2 the footer; positions 1 through products.size() are
        // rows. With 3 products, position 4 gives listIndex 3, fails the range test, and as the
        // last of 5 items becomes the footer.
        final int listIndex = position - 1;

        if (listIndex >= 0 && listIndex < products.size()) {
            return 1;
        } else if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than 0, 1 or 2, none of which getItemViewType returns.
        var holder = (RecyclerView.ViewHolder) null;
        var fragment = this.fragment;

        switch (viewType) {
            case 0: { // header
                final var metrics = fragment.getResources().getDisplayMetrics();
                final var scale = metrics.density;
                final var context = parent.getContext();
                final var rootView = new RelativeLayout(context);

                // In these layout params -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
                rootView.setLayoutParams(new ViewGroup.LayoutParams(-1, headerHeight));
                rootView.setBackgroundColor(Color.TRANSPARENT);
                rootView.setPadding(padding, padding, padding, padding);

                var labelView = new TextView(parent.getContext());
                var labelLayoutParams = new RelativeLayout.LayoutParams(-2, rowHeight);

                // The label sits slightly further in than the balance; at density 2, labelMargin
                // 40 becomes 44 pixels.
                labelLayoutParams.setMargins((int) (labelMargin * 1.1), 0, 0, 0);
                // The anchor id is assigned to balanceView further down; RelativeLayout resolves
                // anchors at layout time, so both views only need to be children by then.
                labelLayoutParams.addRule(2, R.id.balanceView); // above balance
                labelLayoutParams.addRule(5, -1); // align left
                labelView.setTextColor(ThemeColors.subtleColor);
                labelView.setText(fragment.getString(R.string.bone_manager_bone_balance_label));
                // Unlike the other texts here, this size is in SP and follows the user's font
                // scale.
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                labelView.setGravity(Gravity.BOTTOM);
                labelView.setId(R.id.balanceLabelView);
                labelView.setGravity(Gravity.CENTER_VERTICAL);
                labelView.setLayoutParams(labelLayoutParams);

                var balanceView = new TextView(parent.getContext());
                balanceView.setText("0");
                balanceView.setGravity(Gravity.CENTER_VERTICAL);
                balanceView.setTypeface(Typeface.DEFAULT_BOLD);
                balanceView.setTextColor(ThemeColors.linkColor);
                balanceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (36 * scale));
                balanceView.setId(R.id.balanceView);

                var drawableSize = (int) (38f * scale);
                var drawable = parent.getContext().getDrawable(R.drawable.orange_bean_large);
                // setCompoundDrawables uses the drawable's bounds as they are, so they must be set
                // first or the icon has empty bounds.
                drawable.setBounds(0, 0, drawableSize, drawableSize);
                balanceView.setCompoundDrawables(drawable, null, null, null);
                balanceView.setCompoundDrawablePadding((int) (4f * scale));

                var layoutParams = new RelativeLayout.LayoutParams(-2, rowHeight);
                layoutParams.addRule(12, -1); // align bottom
                layoutParams.setMargins(labelMargin, 0, 0, 0);
                balanceView.setLayoutParams(layoutParams);

                var background = new ImageView(parent.getContext());
                var backgroundLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
                backgroundLayoutParams.addRule(11, -1); // align right
                background.setScaleType(ImageView.ScaleType.FIT_END);
                background.setImageResource(R.drawable.bone_store_header);
                background.setLayoutParams(backgroundLayoutParams);

                // Children draw in the order added, so the background image goes first to sit
                // behind both texts.
                rootView.addView(background); // background
                rootView.addView(labelView); // title label
                rootView.addView(balanceView); // balance label

                // onBindViewHolder writes the bone count into this holder's label.
                holder = new HeaderViewHolder(rootView);
                break;
            }
            case 1: { // product row
                final var scale = fragment.getResources().getDisplayMetrics().density;
                final var context = fragment.getContext();
                final var rootView = new RelativeLayout(context);

                // Only left padding; the button's own right margin supplies the space on the other
                // side.
                rootView.setPadding(padding, 0, 0, 0);
                rootView.setGravity(Gravity.TOP);
                rootView.setBackgroundColor(Color.WHITE);
                rootView.setLayoutParams(new ViewGroup.LayoutParams(-1, rowHeight));

                var titleView = new TextView(fragment.getContext());
                titleView.setSingleLine();
                titleView.setGravity(Gravity.CENTER_VERTICAL);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
                titleView.setTextColor(ThemeColors.linkColor);

                var drawable = fragment.getContext().getDrawable(R.drawable.orange_bean);
                // The bean icon is a square as wide as the title's pixel text size.
                drawable.setBounds(0, 0, titleTextSize, titleTextSize);
                titleView.setCompoundDrawables(drawable, null, null, null);
                titleView.setCompoundDrawablePadding((int) (8 * scale));

                var titleLayoutParams = new RelativeLayout.LayoutParams(-2, -1);
                titleLayoutParams.addRule(9, -1); // align left
                titleView.setLayoutParams(titleLayoutParams);

                var subTextView = new TextView(fragment.getContext());
                var subTextLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
                // Anchored to the button's id, so the bonus text ends where the button begins and
                // shares its bottom edge.
                subTextLayoutParams.addRule(0, R.id.purchaseButton); // to the left of button
                subTextLayoutParams.addRule(8, R.id.purchaseButton); // align bottom to button
                subTextView.setLayoutParams(subTextLayoutParams);
                subTextView.setSingleLine();
                subTextView.setTextColor(ThemeColors.textColor);
                subTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTextSize);

                var buyButton = new SylelinTextButton(fragment.getContext());
                buyButton.setSingleLine();
                buyButton.setGravity(Gravity.CENTER);
                buyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
                buyButton.setTextColor(Color.WHITE);
                buyButton.setMinWidth(buttonMinWidth);
                buyButton.setPadding(
                    buttonPadding[0], buttonPadding[1], buttonPadding[0], buttonPadding[1]);
                buyButton.applyColor(0xffe68c4b);

                var purchaseLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
                purchaseLayoutParams.addRule(11, -1); // align right
                purchaseLayoutParams.addRule(15, -1); // center vertical
                purchaseLayoutParams.setMargins(0, 0, padding, 0);

                buyButton.setLayoutParams(purchaseLayoutParams);
                buyButton.setId(R.id.purchaseButton);

                var ruler = new View(fragment.getContext());
                ruler.setBackgroundColor(0xfff2f2f2);
                ruler.setLayoutParams(new RelativeLayout.LayoutParams(-1, dividerHeight));
                // getLayoutParams returns the object just set, so the rule added here still
                // applies when the ruler is laid out, pinning the divider to the row's bottom
                // edge.
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) ruler.getLayoutParams();
                p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                rootView.addView(titleView);
                rootView.addView(subTextView);
                rootView.addView(buyButton);
                rootView.addView(ruler);

                // The holder keeps this adapter, and binding reads the fragment's balance through
                // it.
                holder = new ProductViewHolder(this, rootView);
                break;
            }
            case 2: { // footer
                final var ctx = parent.getContext();
                final var note = new TextView(ctx);
                note.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                note.setTextSize(TypedValue.COMPLEX_UNIT_PX, noteTextSize);
                note.setTextColor(ThemeColors.subtleColor);
                note.setPadding(padding, padding, padding, padding);
                // The whole note, not only the underlined footnote, receives clicks.
                note.setOnClickListener(fragment.clickListener);

                holder = new PlaceholderViewHolder(note);
                break;
            }
            default:
                break;
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        var viewType = viewHolder.getItemViewType();
        var fragment = this.fragment;

        switch (viewType) {
            case 0: { // header
                var holder = (HeaderViewHolder) viewHolder;
                // Shows bonesCount as refreshed by the fragment in onResume just before
                // updateProducts triggered this rebind.
                var bones = String.valueOf(fragment.bonesCount);

                holder.label.setText(bones);

                break;
            }
            case 1: { // product row
                // Shifts past the header at position 0.
                final var listIndex = position - 1;
                var holder = (ProductViewHolder) viewHolder;
                var item = (ProductItem) products.get(listIndex);

                // True for every row except the last product in sorted order; it decides below
                // whether the buy button shows.
                var hasNext = listIndex < products.size() - 1;

                holder.productId = item.productId;

                final var amount = item.quantity;
                final var amountString = String.valueOf(amount);
                holder.titleView.setText(amountString);

                // Currency.getInstance expects an ISO 4217 currency code and throws
                // IllegalArgumentException for any other string, so each product's currency must
                // be filled before it is bound.
                var currency  = Currency.getInstance(item.currency).getSymbol();
                // Micros are millionths of a currency unit, so 4990000 becomes 4.99.
                var price = item.priceInMicro / 1000000.0;
                var adapter = holder.adapter;
                // The bonus is what this many units would cost at the single-unit price minus this
                // pack's price. With a unit price of 990000 micros, a pack of 10 at 8990000 gives
                // 9900000 - 8990000 = 910000, shown as 0.91.
                var balanceBonus = adapter.fragment.balanceMicros * amount - item.priceInMicro;
                var bonusPrice = balanceBonus / 1000000.0;

                var subTextView = holder.subtitleView;

                // The single-unit product itself, and packs that save nothing, hide the bonus
                // line.
                if (amount != 1 && bonusPrice > 0) {
                    // Whole amounts print without a decimal part, so 2.0 prints as 2, while 0.91
                    // keeps its digits through string concatenation.
                    var str = (bonusPrice == (long) bonusPrice) ?
                        String.format("%d", (long) bonusPrice) : ("" + bonusPrice);
                    var fmt = currency + " " + str + " ";

                    subTextView.setText(adapter.fragment.getString(R.string.bone_manager_bonus, fmt));
                    subTextView.setVisibility(View.VISIBLE);
                } else {
                    subTextView.setVisibility(View.GONE);
                }

                // Same whole-number trimming as the bonus: 5.0 shows as 5.
                var priceString = (price == (long) price) ? String.valueOf((long) price) :
                    String.valueOf(price);
                // The result reads as the currency symbol, two spaces, then the amount.
                priceString = AnchorPlacement.concat(currency, "  ").append(priceString).toString();
                holder.priceView.setText(priceString);

                var visibility = hasNext ? View.VISIBLE : View.GONE;

                holder.buyButton.setVisibility(visibility);

                break;
            }
            case 2: { // footer
                var textView = (TextView) viewHolder.itemView;
                var builder = new SpannableStringBuilder();

                // Only the first product's currency code is shown, taken in sorted order.
                if (!products.isEmpty()) {
                    var note = "Payment currency is "
                        + ((ProductItem) products.get(0)).currency + ".\n\n";
                    builder.append(note);
                }

                var terms = new SpannableString(fragment.getString(R.string.bone_manager_footnote));
                // The span covers the footnote from its first to its last character.
                terms.setSpan(new UnderlineSpan(), 0, terms.length(), 0);
                builder.append(terms);

                textView.setText(builder);

                break;
            }
            default:
                break;
        }
    }
}
