/*
 * Edit text view that passes every context-menu action to the platform unchanged. The switch over
 * menu ids has no cases, and the listener setter stores nothing.
 */
package translate.all.language.translator.cameratranslator.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import ec.UpdateListener;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUpdateListener(UpdateListener callback) {
    }

    @Override // android.widget.TextView
    public final boolean onTextContextMenuItem(int id) {
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
        }
        return consumed;
    }
}
