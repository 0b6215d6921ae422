/*
 * Holds a named group of member ids with a translated display name and an icon chosen once at
 * construction. The raw name drives icon choice and is what getName returns, while the translated
 * name is the one shown and hashed.
 */
package com.sylelin.android.data.clique;

import app.bones.CircleIconDrawable;

import java.util.ArrayList;
import java.util.List;

import app.editor.input2.TextIconDrawable;

public class Clique {

    private String name;
    private String nameTranslated;

    private final List<Long> memberIdList = new ArrayList<>();
    private TextIconDrawable iconDrawable;
    public final boolean defaultClique;

    public Clique(String name,
                      String nameTranslation,
                      boolean isDefault,
                      long[] memberIdArray){
        this.name = name;
        this.nameTranslated = nameTranslation;
        this.defaultClique = isDefault;

        this.generateIconDrawable();

        // A null array leaves the member list empty.
        if (memberIdArray != null)
            for (int i = 0; i < memberIdArray.length; i++)
                memberIdList.add(memberIdArray[i]);
    }

    /**
     * Three fixed names, matched case-insensitively, get fixed glyph strings; any other name uses
     * the first character of nameTranslated uppercased, e.g. "family" gives "F", so nameTranslated
     * must have at least one character or substring throws.
     */
    private void generateIconDrawable(){
        if (name.equalsIgnoreCase("Colleagues"))
            iconDrawable = new CircleIconDrawable("\uF00D");
        else if(name.equalsIgnoreCase("Classmates"))
            iconDrawable = new CircleIconDrawable("\uF00B");
        else if(name.equalsIgnoreCase("Close Friends"))
            iconDrawable = new CircleIconDrawable("\uF01B");
        else
            iconDrawable = new CircleIconDrawable(nameTranslated.substring(0, 1).toUpperCase());
    }

    public String getDisplayName(){
        return nameTranslated;
    }

    public TextIconDrawable getIconDrawable() {
        return iconDrawable;
    }

    /**
     * Returns a copy, so callers cannot change the stored ids.
     */
    public List<Long> getMemberIdList() {
        return new ArrayList<Long>(this.memberIdList);
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return this.nameTranslated.hashCode();
    }
}
