/*
 * Keeps the fragment manager's back stack and its own FragmentBackStack in step. showFragment
 * replaces the container's fragment and pushes the entry, onBackPressed pops both, and the action
 * bar's home button goes through the same back path.
 */
package com.yandex.passport.internal.ui.base;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.yandex.passport.R;

/**
 * Activity that shows its screens as fragments in R.id.container and keeps them in a back stack.
 */
public class BaseActivity extends AppCompatActivity {
    public static final String POP_BACK_TAG = "pop_back";

    public final FragmentBackStack backStack = new FragmentBackStack();

    public void showFragment(NavigationEntry entry) {
        // An entry tagged POP_BACK_TAG stands for going back, so its fragment factory is never
        // called.
        if (POP_BACK_TAG.equals(entry.tag)) {
            onBackPressed();
            return;
        }
        Fragment fragment;
        try {
            fragment = entry.fragmentFactory.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, entry.tag);
        // While backStack is empty the transaction is not added to the fragment manager's back
        // stack, so back from the first screen reaches super.onBackPressed instead of leaving an
        // empty container.
        if (entry.addToBackStack && !backStack.isEmpty()) {
            transaction.addToBackStack(entry.tag);
        }
        // This lets a screen be shown after state was saved without throwing, though such a change
        // can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        backStack.push(entry);
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
            backStack.pop();
        } else {
            super.onBackPressed();
        }
    }

    public final void displayHomeAsUp() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
