/*
 * Abstract ConstraintHelper that can push its own visibility and elevation onto the views it
 * refers to inside a ConstraintLayout. h reads layout attributes from the
 * DismissTask.layoutAttributes styleable and sets two flags; when the helper is attached to the
 * window, those flags decide whether each view found in the parent gets the helper's visibility
 * and extra translationZ. Its visibility and elevation setters call d after storing the new value,
 * and onConstraintSetApplied is an empty hook for subclasses.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.widgets.ConstraintSet;

public abstract class ReferencedViewHelper extends androidx.constraintlayout.widget.ConstraintHelper {
    /**
     * Set only by h from layout attributes; when true, the helper's elevation is added to each
     * found view's translationZ on attach.
     */
    public boolean applyElevation;
    /**
     * Set only by h; when true, each found view takes the helper's visibility on attach.
     */
    public boolean applyVisibility;

    public ReferencedViewHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void f(ConstraintLayout container) {
        // Implements the superclass's abstract f by calling e with the same container.
        e(container);
    }

    @Override
    public void h(AttributeSet attributeSet) {
        // The superclass parses its own attributes first; this override then scans for the two
        // extra flags.
        super.h(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, DismissTask.layoutAttributes);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Attributes that pass this helper's visibility or elevation on to its referenced views
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }
            // TypedArray must be recycled once its values are read.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * No-op by default; subclasses override it to react to a constraint set change.
     */
    public void onConstraintSetApplied(ConstraintSet currentSet, int previousSetId, int newSetId) {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the parent lookup entirely when neither flag is set.
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            // Outside a ConstraintLayout nothing is propagated.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // Walks the first b entries of a, looking each one up in the parent's a map; ids
                // with no matching view are skipped.
                for (int i = 0; i < this.b; i++) {
                    int viewId = this.a[i];
                    View viewById = constraintLayout.a.get(viewId);
                    if (viewById != null) {
                        if (this.applyVisibility) {
                            viewById.setVisibility(visibility);
                        }
                        // The elevation is added, not assigned: a view with translationZ 2 under a
                        // helper with elevation 4 ends at 6, and an elevation of 0 or less leaves
                        // it unchanged.
                        if (this.applyElevation && elevation > 0.0f) {
                            viewById.setTranslationZ(viewById.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        d();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        d();
    }
}
