/*
 * Builds an ImageView for a view DSL from a Context, a default style attribute and a default style
 * resource. The single g method unboxes the two ints and splits on whether both are zero. The
 * no-style path walks a nested chain of class tests that picks a constructor without a style. The
 * styled path walks a flat chain that passes the style values on. The chains are written against a
 * generic widget type; with ImageView fixed as that type, one branch in each chain matches, and
 * the result is cast back to ImageView. The stateless INSTANCE is the copy callers share.
 */
package com.yandex.passport.sloth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.passport.R;

/**
 * Function reference to ViewFactory.createView producing an ImageView.
 * Without a style the AppCompat variant of the requested widget is created.
 */
public final class ImageViewFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements hi.q_2 {
   /**
    * Shared instance; g reads no fields, so one copy serves every caller.
    */
   public static final ImageViewFactory INSTANCE = new ImageViewFactory();

   /**
    * Arity 3 matches the three arguments of g, and the owner class, name and JVM signature name
    * ViewFactory.createView as the referenced function; the last argument is passed through as the
    * reference flags.
    */
   public ImageViewFactory() {
      super(3, viewdsl.ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
   }

   /**
    * Arguments arrive boxed as Objects. The first must be a Context and the other two Numbers, or
    * the casts throw ClassCastException. The new view is returned typed as Object.
    */
   @Override
   public final Object g(Object contextArg, Object styleAttrArg, Object styleResArg) {
      Context context = (Context) contextArg;
      // Number.intValue accepts any boxed numeric type, so an Integer or a Long both work; a null
      // style argument throws NullPointerException here.
      int defStyleAttr = ((Number) styleAttrArg).intValue();
      int defStyleRes = ((Number) styleResArg).intValue();
      ii.Intrinsics.f("p0", context);
      Object view;
      // Both values must be zero to take the no-style path; a call such as (ctx, 0, someRes) with
      // only the resource set still goes to the styled constructors below.
      if (defStyleAttr == 0 && defStyleRes == 0) {
         // For ImageView neither test matches, so this negation is true and control moves on to
         // the Button test and then the ImageView test.
         if (!(ii.Intrinsics.areEqual(ImageView.class, TextView.class) ? true : ii.Intrinsics.areEqual(ImageView.class, AppCompatTextView.class))) {
            if (ii.Intrinsics.areEqual(ImageView.class, Button.class)) {
               view = new Button(context);
               return (ImageView)view;
            } else {
               // The ImageView test matches here, so the negation is false and the nested chain is
               // skipped in favour of the else branch further down.
               if (!(ii.Intrinsics.areEqual(ImageView.class, ImageView.class) ? true : ii.Intrinsics.areEqual(ImageView.class, AppCompatImageView.class))) {
                  if (!(ii.Intrinsics.areEqual(ImageView.class, EditText.class) ? true : ii.Intrinsics.areEqual(ImageView.class, AppCompatEditText.class))) {
                     if (ii.Intrinsics.areEqual(ImageView.class, Spinner.class)) {
                        // Unlike its neighbours this branch only assigns; the shared return after
                        // the inner chain performs the cast.
                        view = new Spinner(context);
                     } else {
                        // Each paired test maps both the framework class and its AppCompat class
                        // to the AppCompat widget, so either name yields the same no-style view.
                        if (!(ii.Intrinsics.areEqual(ImageView.class, ImageButton.class) ? true : ii.Intrinsics.areEqual(ImageView.class, AppCompatImageButton.class))) {
                           if (!(ii.Intrinsics.areEqual(ImageView.class, CheckBox.class) ? true : ii.Intrinsics.areEqual(ImageView.class, AppCompatCheckBox.class))) {
                              if (!(ii.Intrinsics.areEqual(ImageView.class, RadioButton.class) ? true : ii.Intrinsics.areEqual(ImageView.class, AppCompatRadioButton.class))) {
                                 if (ii.Intrinsics.areEqual(ImageView.class, RadioGroup.class)) {
                                    view = new RadioGroup(context);
                                    return (ImageView)view;
                                 } else if (ii.Intrinsics.areEqual(ImageView.class, CheckedTextView.class)) {
                                    view = new CheckedTextView(context);
                                    return (ImageView)view;
                                 } else if (ii.Intrinsics.areEqual(ImageView.class, AutoCompleteTextView.class)) {
                                    view = new AutoCompleteTextView(context);
                                    return (ImageView)view;
                                 } else if (ii.Intrinsics.areEqual(ImageView.class, MultiAutoCompleteTextView.class)) {
                                    view = new MultiAutoCompleteTextView(context);
                                    return (ImageView)view;
                                 } else {
                                    if (!(ii.Intrinsics.areEqual(ImageView.class, RatingBar.class) ? true : ii.Intrinsics.areEqual(ImageView.class, AppCompatRatingBar.class))) {
                                       if (!(ii.Intrinsics.areEqual(ImageView.class, SeekBar.class) ? true : ii.Intrinsics.areEqual(ImageView.class, AppCompatSeekBar.class))) {
                                          if (ii.Intrinsics.areEqual(ImageView.class, ProgressBar.class)) {
                                             view = new ProgressBar(context);
                                             return (ImageView)view;
                                          } else if (ii.Intrinsics.areEqual(ImageView.class, Space.class)) {
                                             view = new Space(context);
                                             return (ImageView)view;
                                          } else if (ii.Intrinsics.areEqual(ImageView.class, RecyclerView.class)) {
                                             // RecyclerView, Toolbar and the AppCompat widgets are
                                             // built through their (Context, AttributeSet)
                                             // constructors with a null attribute set rather than
                                             // a one-argument form.
                                             view = new RecyclerView(context, (AttributeSet)null);
                                             return (ImageView)view;
                                          } else if (ii.Intrinsics.areEqual(ImageView.class, View.class)) {
                                             view = new View(context);
                                             return (ImageView)view;
                                          } else if (ii.Intrinsics.areEqual(ImageView.class, Toolbar.class)) {
                                             view = new Toolbar(context, (AttributeSet)null);
                                             return (ImageView)view;
                                          } else if (ii.Intrinsics.areEqual(ImageView.class, FloatingActionButton.class)) {
                                             // Even on the no-style path the floating action
                                             // button gets the floatingActionButtonStyle theme
                                             // attribute as its default style.
                                             view = new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle);
                                             return (ImageView)view;
                                          } else if (ii.Intrinsics.areEqual(ImageView.class, SwitchCompat.class)) {
                                             // Likewise a SwitchCompat request yields a
                                             // ThemedSwitch given the switchStyle attribute, not a
                                             // plain SwitchCompat.
                                             view = new widgets.ThemedSwitch(context, R.attr.switchStyle);
                                             return (ImageView)view;
                                          } else {
                                             // Any type not listed goes to
                                             // FallbackViewFactory.createDefaultView with its
                                             // class; that view reaches the shared return after
                                             // the chain and is cast there.
                                             view = viewdsl.FallbackViewFactory.createDefaultView(context, ImageView.class);
                                          }

                                       } else {
                                          view = new AppCompatSeekBar(context, (AttributeSet)null);
                                          return (ImageView)view;
                                       }
                                    } else {
                                       view = new AppCompatRatingBar(context, (AttributeSet)null);
                                       return (ImageView)view;
                                    }
                                 }
                              } else {
                                 view = new AppCompatRadioButton(context, (AttributeSet)null);
                                 return (ImageView)view;
                              }
                           } else {
                              view = new AppCompatCheckBox(context, (AttributeSet)null);
                              return (ImageView)view;
                           }
                        } else {
                           view = new AppCompatImageButton(context, (AttributeSet)null);
                           return (ImageView)view;
                        }
                     }

                     // Shared exit for the Spinner branch and the fallback; the cast throws
                     // ClassCastException if the created view is not an ImageView.
                     return (ImageView)view;
                  } else {
                     view = new AppCompatEditText(context, (AttributeSet)null);
                     return (ImageView)view;
                  }
               } else {
                  // Reached for a (ctx, 0, 0) call: creates an AppCompatImageView with a null
                  // AttributeSet, which as an ImageView subclass passes the cast.
                  view = new AppCompatImageView(context, (AttributeSet)null);
                  return (ImageView)view;
               }
            }
         } else {
            // TextView and AppCompatTextView requests both end up here as an AppCompatTextView.
            view = new AppCompatTextView(context, (AttributeSet)null);
            return (ImageView)view;
         }
      } else {
         // Styled path: each type is tested alone, with no AppCompat pairing, and framework
         // widgets receive both defStyleAttr and defStyleRes through four-argument constructors.
         if (ii.Intrinsics.areEqual(ImageView.class, TextView.class)) {
            view = new TextView(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, AppCompatTextView.class)) {
            // AppCompat widgets, RecyclerView, Toolbar and the floating action button are built
            // with defStyleAttr only, so defStyleRes is dropped for them.
            view = new AppCompatTextView(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(ImageView.class, Button.class)) {
            view = new Button(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, ImageView.class)) {
            // The branch ImageView takes when a style is given: a call such as (ctx, attr, 0)
            // creates a plain framework ImageView, not the AppCompat variant, with attr as the
            // default style attribute and 0 for the resource.
            view = new ImageView(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, AppCompatImageView.class)) {
            view = new AppCompatImageView(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(ImageView.class, EditText.class)) {
            view = new EditText(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, AppCompatEditText.class)) {
            view = new AppCompatEditText(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(ImageView.class, Spinner.class)) {
            view = new Spinner(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, ImageButton.class)) {
            view = new ImageButton(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, AppCompatImageButton.class)) {
            view = new AppCompatImageButton(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(ImageView.class, CheckBox.class)) {
            view = new CheckBox(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, AppCompatCheckBox.class)) {
            view = new AppCompatCheckBox(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(ImageView.class, RadioButton.class)) {
            view = new RadioButton(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, AppCompatRadioButton.class)) {
            view = new AppCompatRadioButton(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(ImageView.class, CheckedTextView.class)) {
            view = new CheckedTextView(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, AutoCompleteTextView.class)) {
            view = new AutoCompleteTextView(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, MultiAutoCompleteTextView.class)) {
            view = new MultiAutoCompleteTextView(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, RatingBar.class)) {
            view = new RatingBar(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, AppCompatRatingBar.class)) {
            view = new AppCompatRatingBar(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(ImageView.class, SeekBar.class)) {
            view = new SeekBar(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, AppCompatSeekBar.class)) {
            view = new AppCompatSeekBar(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(ImageView.class, ProgressBar.class)) {
            view = new ProgressBar(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, Space.class)) {
            view = new Space(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, RecyclerView.class)) {
            view = new RecyclerView(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(ImageView.class, Toolbar.class)) {
            view = new Toolbar(context, (AttributeSet)null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(ImageView.class, View.class)) {
            view = new View(context, (AttributeSet)null, defStyleAttr, defStyleRes);
         } else if (ii.Intrinsics.areEqual(ImageView.class, FloatingActionButton.class)) {
            view = new FloatingActionButton(context, null, defStyleAttr);
         } else if (ii.Intrinsics.areEqual(ImageView.class, SwitchCompat.class)) {
            // Here the caller's attribute takes the place of the switchStyle default that the
            // no-style path uses.
            view = new widgets.ThemedSwitch(context, defStyleAttr);
         } else {
            // ThemedView is the only extra type on this path and gets defStyleAttr alone; every
            // other unmatched type goes to FallbackViewFactory.createStyledView with both style
            // values.
            if (!ii.Intrinsics.areEqual(ImageView.class, widgets.ThemedView.class)) {
               // The fallback result is cast and returned directly, bypassing the shared return
               // below.
               return (ImageView)viewdsl.FallbackViewFactory.createStyledView(ImageView.class, context, defStyleAttr, defStyleRes);
            }

            view = new widgets.ThemedView(context, null, defStyleAttr);
         }

         // Shared exit for the styled chain; the cast holds for ImageView because its own branch
         // builds an ImageView.
         return (ImageView)view;
      }
   }
}
