package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener of the delete dialog that TypedHolder binds: kind 0 is the confirm button and
 * kind 1 the cancel button; each runs the function it was given.
 */
public final class FunctionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public FunctionClickListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        this.action.invoke();
    }
}
