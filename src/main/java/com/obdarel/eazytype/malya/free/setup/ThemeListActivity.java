/*
 * Shows the names of StickerUtils.themes in a list. A tap saves the matching theme id and closes
 * the screen. The running keyboard picks the new theme up the next time its input view starts,
 * because LatinIME rebuilds the view when the resolved theme id differs from the one it was built
 * with.
 */
package com.obdarel.eazytype.malya.free.setup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.setup.listeners.ThemedActivity;
import app.sticker.StickerUtils;

import com.obdarel.eazytype.malya.free.R;

/**
 * Lists the keyboard themes; a tap stores the chosen theme id (read by ThemeOption.resolve) and
 * closes the list.
 */
public class ThemeListActivity extends ThemedActivity implements AdapterView.OnItemClickListener {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_theme_list);
        // names keeps the order of StickerUtils.themes, so a list position is also the theme index
        // used in onItemClick.
        String[] names = new String[StickerUtils.themes.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = StickerUtils.themes[i].name;
        }
        ListView list = findViewById(android.R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same preferences file that LatinIME writes to. apply() saves in the background, so
        // finishing right after does not wait for the write.
        getSharedPreferences("com.obdarel.eazytype.malayalam_preferences", Context.MODE_PRIVATE).edit()
                .putInt("keyboard_theme_id", StickerUtils.themes[position].id).apply();
        finish();
    }
}
