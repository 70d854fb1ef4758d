/*
 * Shows one screen at a time as a fragment filling the activity's content area, starting with
 * livefragment and switching screens from the options menu. Each menu item's id is its index in
 * the screens string array, and onOptionsItemSelected uses that id as an index into its own
 * fragment array, so the two lists must keep the same order and length.
 */
package com.example.ym.sattamatka;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the screen that
        // was showing, and replacing it here would discard it.
        if (savedInstanceState == null) {
            show(new livefragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] screens = getResources().getStringArray(R.array.screens);
        for (int i = 0; i < screens.length; i++) {
            menu.add(Menu.NONE, i, i, screens[i]);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment[] screens = {new livefragment(), new kubermatka(), new vip(), new weeklycharts(), new privacypolicy()};
        show(screens[item.getItemId()]);
        return true;
    }

    private void show(Fragment screen) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, screen).commit();
    }
}
