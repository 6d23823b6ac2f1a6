/*
 * Attaches the TalentMainActivity's bottom navigation view to its navigation field when
 * constructed and detaches it on unbind, which may run only once per binding.
 */
package com.altedex.office.ui.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.altedex.office.R;

public class TalentMainActivity_ViewBinding implements Unbinder {

    private TalentMainActivity target;

    @UiThread
    public TalentMainActivity_ViewBinding(TalentMainActivity target) {
        // With no root given, the activity's decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TalentMainActivity_ViewBinding(TalentMainActivity target, View view) {
        this.target = target;
        // The lookup throws with this field description when the id is absent or the view has
        // another type.
        target.navigation = Utils.findRequiredViewAsType(view, R.id.bnve, "field 'navigation'",
                BottomNavigationViewEx.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        TalentMainActivity target = this.target;
        // A null target means unbind already ran, so a repeated call is an error.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.navigation = null;
    }

}
