/*
 * Builds a help view: tints the status bar, sets up a circular icon and a buy button that share
 * one ClickDispatcher, and fills a description from a format string given the numbers 60 and 1250.
 */
package app.bones;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.ClickDispatcher;
import app.editor.input2.ThemeColors2;

import com.sylelin.android.util.view.SylelinTextButton;

public class BoneHelpFragment extends Fragment {
   public SylelinTextButton buyButton;
   /**
    * One dispatcher handles clicks for both the icon and the button; it holds a reference to this
    * fragment.
    */
   public final ClickDispatcher clickListener = new ClickDispatcher(3, this);

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without a parent, so the root's layout params from the XML are not applied.
      View view = inflater.inflate(2131493149, (ViewGroup)null);
      this.getActivity().getWindow().setStatusBarColor(ThemeColors2.blendColors(-16777216, 0.2F, this.getResources().getColor(2131100468)));
      ImageView iconView = (ImageView)view.findViewById(2131296487);
      ClickDispatcher listener = this.clickListener;
      iconView.setOnClickListener(listener);
      // The icon is drawn by CircleIconDrawable, whose icon and background colors are set right
      // after.
      CircleIconDrawable iconDrawable = new CircleIconDrawable(1);
      iconDrawable.setIconColor(this.getResources().getColor(2131100468));
      iconDrawable.backgroundPaint.setColor(-1140850689);
      iconView.setImageDrawable(iconDrawable);
      SylelinTextButton button = (SylelinTextButton)view.findViewById(2131297512);
      this.buyButton = button;
      button.applyColor(-1);
      this.buyButton.setTextColor(-16777216);
      this.buyButton.setOnClickListener(listener);
      // The button starts disabled even though its click listener is already attached.
      this.buyButton.setEnabled(false);
      TextView descriptionView = (TextView)view.findViewById(2131297452);
      String description = this.getString(2131886994, new Object[]{60, 1250});
      descriptionView.setText((CharSequence)description);
      return view;
   }
}
