/*
 * Theme picker screen that lists the file names in the assets "theme" folder. It keeps only the
 * names for which ColorPalette.loadTheme returns a theme and shows them in a grid. themes and
 * themeNames are filled together, so one index refers to the same theme in both lists. setupGrid
 * looks up the stored theme name's index and uses it as both the current and the selected entry.
 * onCreate must run loadThemes before setupGrid, because the lookup depends on themeNames. The
 * toolbar's restart action starts disabled.
 */
package com.sylelin.android.ui.setting;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.GridView;

import com.sylelin.android.R;
import com.sylelin.android.prefs.NotificationTimeStore;
import com.sylelin.android.util.ColorPalette;
import com.sylelin.android.util.TitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ThemeSetting extends androidx.appcompat.app.AppCompatActivity
{
  List<JSONObject> themes = new ArrayList<>();
  List<String> themeNames = new ArrayList<>();
  ThemePicker themePicker;
  TitleBar toolbar;
  int currentIndex;
  int selectedIndex = 0;
  private GridView themeGrid;

  private void loadThemes() {
    AssetManager assetManager = getAssets();
    try {
      String[] files = assetManager.list("theme");
      // An empty folder leaves both lists empty, and an IOException partway through the loop keeps
      // whatever was added before it.
      if (files.length > 0) {
        themes = new ArrayList<>(files.length);
        for (int i = 0; i < files.length; i++) {
          JSONObject theme = ColorPalette.loadTheme(this, files[i]);
          // Files that fail to load are skipped in both lists, which keeps the indexes aligned.
          if (theme != null) {
            themes.add(theme);
            themeNames.add(files[i]);
          }
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private void setupToolbar() {
    toolbar = new TitleBar(this, 2);
    toolbar.setTitle(getString(R.string.theme_setting));
    toolbar.setActionText(R.string.restart);
    toolbar.setActionEnabled(false);
    toolbar.setOnActionClickListener(new ToolbarClickListener(this));
  }

  private void setupGrid()
  {
    themePicker = new ThemePicker(this);

    String name = NotificationTimeStore.getThemeName(this);
    // indexOf returns -1 when the stored name is not among the loaded themes. That -1 then becomes
    // both currentIndex and the selection.
    currentIndex = themeNames.indexOf(name);
    selectedIndex = currentIndex;
    themePicker.setSelection(this.selectedIndex);
    themeGrid = ((GridView)findViewById(R.id.theme_list));
    themeGrid.setAdapter(new ThemeGridAdapter(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.theme_setting);
    loadThemes();
    setupToolbar();
    setupGrid();
  }
}
