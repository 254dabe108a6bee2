/*
 * Collects static Android data binding adapters that layout XML attributes call to push bound
 * values onto views: text and colors, icons, error messages, input masks and filters, scrolling,
 * fades, RecyclerView setup, soft keyboard handling and Lottie playback. Each adapter runs when
 * the binding layer evaluates its attributes, and it reads and writes the view directly. The only
 * static state is the shared actionModeCallback that the mask and decimal adapters install.
 * Several adapters replace a listener on the view each time they run. Some defer work through
 * postDelayed, a Handler or a global layout listener. The private keyboard helpers back the touch
 * and IME-done adapters, and FadeDirections names the codes that the four-argument fade switches
 * on.
 */
package com.lanneno.bshopcore.components;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanneno.bshopcore.R;
import com.lanneno.bshopcore.components.recycleradapter.BSItemView;
import com.lanneno.bshopcore.components.recycleradapter.BSLayoutManagerTypes;
import com.lanneno.bshopcore.components.recycleradapter.genericadapter.BSGenericAdapter;
import com.lanneno.bshopcore.components.recycleradapter.touchhelpers.DragItemTouchHelperCallback;
import com.lanneno.bshopcore.components.recycleradapter.touchhelpers.IDraggableAdapter;
import com.lanneno.bshopcore.components.snaphelper.StartSnapHelper;
import com.lanneno.bshopcore.interfaces.OnDoneInSoftKeyboardListener;
import com.lanneno.bshopcore.interfaces.OnDoneInSoftKeyboardViewListener;
import com.lanneno.bshopcore.interfaces.OnSingleEventListener;
import com.lanneno.bshopcore.utils.BSIOUtils;
import com.lanneno.bshopcore.utils.BSConstantsCore;
import com.lanneno.bshopcore.utils.BSThemeUtils;
import com.lanneno.bshopcore.utils.BSUtilsCore;
import com.lanneno.bshopcore.utils.Constants;
import com.lanneno.bshopcore.utils.EditTextUtils;
import com.lanneno.bshopcore.utils.NumberFormatUtils;

import java.util.List;

import timber.log.Timber;

/**
 * Every member is static. The binding layer picks an adapter by its annotation and passes the view
 * first, then the bound values in the order the attribute names are listed.
 */
public class DataBindingBShopCore {

    /**
     * Swaps left padding for a check icon, so checked rows show the icon where unchecked rows have
     * an empty indent. All padding values are raw pixels, not dp.
     */
    @BindingAdapter("isChecked")
    public static void textViewCheckedBinding(TextView textView, boolean isChecked) {

        // Checked: no left padding, the icon drawn on the left, and an 8 px gap between icon and
        // text. Unchecked: a 32 px left indent and no drawable.
        if (isChecked) {
            textView.setPadding(0, 16, 16, 16);
            BSUtilsCore.TextView.setVectorLeft(textView, R.drawable.ic_checked_circle, textView.getContext());
            textView.setCompoundDrawablePadding(8);
        } else {
            textView.setPadding(32, 16, 16, 16);
            BSUtilsCore.TextView.clearVector(textView);
            textView.setCompoundDrawablePadding(0);
        }
    }

    /**
     * Looks up the button's label in a map keyed by the button's tag. This lets several buttons
     * share one map, with each button picking its own entry.
     */
    @BindingAdapter("textButtonBinding")
    public static void textButtonBinding(Button button, ObservableArrayMap<Integer, String> values) {

        // The tag must be an Integer. Any other tag type throws ClassCastException here. A null
        // tag simply fails the containsKey lookup below.
        Integer tag = (Integer) button.getTag();

        if (values.containsKey(tag)) {
            // valueAt(indexOfKey(tag)) reads the same entry as get(tag). A tag with no entry in
            // the map gives an empty label instead.
            button.setText(values.valueAt(values.indexOfKey(tag)));
        } else {
            button.setText("");
        }
    }

    /**
     * A null listener leaves any listener already set on the layout in place instead of clearing
     * it.
     */
    @BindingAdapter(value = {"onRefreshListener"}, requireAll = false)
    public static void onRefreshListener(final SwipeRefreshLayout swipeRefreshLayout, final SwipeRefreshLayout.OnRefreshListener listener) {

        if (listener != null) {
            swipeRefreshLayout.setOnRefreshListener(listener);
        }
    }

    /**
     * Drives the spinner from a bound boolean. Binding false is what stops the indicator after a
     * refresh finishes.
     */
    @BindingAdapter(value = {"onRefresh"}, requireAll = false)
    public static void onRefresh(final SwipeRefreshLayout swipeRefreshLayout, final boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Highlights the button whose tag maps to true and scrolls the horizontal strip so that this
     * button sits centred. Buttons with false or with no entry get the normal label color on
     * white.
     */
    @SuppressLint("SetTextI18n")
    @BindingAdapter(value = {"textUnderlineBinding", "horizontalView"}, requireAll = false)
    public static void textUnderline(Button textView, ObservableArrayMap<Integer, Boolean> values, HorizontalScrollView scroll) {

        Integer tag = (Integer) textView.getTag();

        if (values.containsKey(tag)) {
            if (values.valueAt(values.indexOfKey(tag))) {
                textView.setTextColor(textView.getResources().getColor(R.color.white));
                textView.setBackgroundColor(BSThemeUtils.getColorAttr(textView.getContext(), 0, R.color.colorAccent));
                // Centring example: left 300, width 100, strip width 400 gives (300 - 200) + 50 =
                // 150. Scrolling to 150 puts the button's middle (350) at the strip's middle (150
                // + 200).
                scroll.smoothScrollTo((textView.getLeft() - scroll.getWidth() / 2) + (textView.getWidth() / 2), 0);
            } else {
                textView.setTextColor(textView.getResources().getColor(R.color.label_normal));
                textView.setBackgroundColor(textView.getResources().getColor(R.color.white));
            }
        } else {
            textView.setTextColor(textView.getResources().getColor(R.color.label_normal));
            textView.setBackgroundColor(textView.getResources().getColor(R.color.white));
        }
    }

    /**
     * isEnd picks between the final "save" state and the "next" state. A custom text applies only
     * to the final state. Any exception is logged and the button keeps whatever it had.
     */
    @SuppressLint("WrongConstant")
    @BindingAdapter(value = {"btnProximoBinding", "btnProximoText"}, requireAll = false)
    public static void btnProximoBinding(Button button, boolean isEnd, String text) {

        try {
            if (isEnd) {

                // An empty or null custom text falls back to the btn_gravar string.
                if (TextUtils.isEmpty(text)) {
                    button.setText(button.getContext().getString(R.string.btn_gravar));
                } else {
                    button.setText(text);
                }

                button.setTextColor(button.getResources().getColor(R.color.white));
                button.setBackgroundColor(button.getResources().getColor(R.color.colorVerde));
                BSUtilsCore.setVectorForPreLollipop(button, R.drawable.ic_check_white_24dp, button.getContext(), BSConstantsCore.Drawable.RIGHT);
            } else {
                button.setText(button.getContext().getString(R.string.btn_avancar));
                button.setTextColor(button.getResources().getColor(R.color.white));
                button.setBackgroundColor(BSThemeUtils.getColorAttr(button.getContext(), 0, R.color.colorAccent));
                BSUtilsCore.setVectorForPreLollipop(button, R.drawable.ic_proximo_white_24dp, button.getContext(), BSConstantsCore.Drawable.RIGHT);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * bsopcoes must be a string-array resource id, because createFromResource reads the entries
     * from it. Each call builds a fresh adapter, with separate layouts for the closed item and the
     * dropdown rows.
     */
    @BindingAdapter("bsopts")
    public static void spinnerServerBinding(AppCompatSpinner view, int bsopcoes) {

        ArrayAdapter<CharSequence> adapterSpinner;
        adapterSpinner = ArrayAdapter.createFromResource(view.getContext(),
                bsopcoes,
                R.layout.spinner_custom_item);

        view.setPopupBackgroundResource(R.color.contents_text);

        adapterSpinner.setDropDownViewResource(R.layout.spinner_list_filters_product_pdv);

        view.setAdapter(adapterSpinner);
    }

    /**
     * Slides the view in from distance pixels on its left while fading it in, both over duration
     * ms. For example, distance 50 starts at translationX -50 and alpha 0, and ends at 0 and 1.
     */
    @BindingAdapter(value = {"animate", "fadeDistance", "fadeDuration", "fadeDirection"}, requireAll = false)
    public static void animateView(View view, boolean animate, float distance, long duration, int direction) {

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator move = ObjectAnimator.ofFloat(view, "translationX",  (distance * -1), 0);
        move.setDuration(duration);
        ValueAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        fade.setDuration(duration);
        // play().with() starts both animators together, so the slide and the fade finish at the
        // same moment.
        animatorSet.play(move).with(fade);
        animatorSet.start();

    }

    /**
     * Accepts any string that Color.parseColor understands, such as "#FF8800". Null, empty or
     * unknown values throw; the error is logged and colorPrimary is used instead.
     */
    @BindingAdapter(value = {"backgroundColor"}, requireAll = false)
    public static void backgroundColor(View view, String color) {

        try {
            view.setBackgroundColor(Color.parseColor(color));
        } catch (Exception e) {
            Timber.e(e);
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * A disabled image can neither be clicked nor focused and shows drawableDisable. An enabled
     * one shows drawableEnable. An unbound drawable arrives as null and clears the image.
     */
    @BindingAdapter(value = {"disableDrawable", "imageDisable", "imageEnable"}, requireAll = false)
    public static void disableImageViewBinding(ImageView imageView, boolean disable, Drawable drawableDisable, Drawable drawableEnable) {

        imageView.setClickable(!disable);
        imageView.setFocusable(!disable);

        if (disable) {
            imageView.setImageDrawable(drawableDisable);
        } else {
            imageView.setImageDrawable(drawableEnable);
        }
    }

    /**
     * Dims a disabled image to 30 % opacity and restores full opacity otherwise. Clickability is
     * left untouched.
     */
    @BindingAdapter("disableAlpha")
    public static void disableImageViewBinding(ImageView imageView, boolean disable) {

        if (disable) {
            imageView.setAlpha(0.3f);
        } else {
            imageView.setAlpha(1f);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @BindingAdapter("iconeIndicador")
    public static void iconeGraficoIndicador(ImageView imageView, boolean isUp) {

        Drawable drawable;

        // Only API levels above Lollipop take the theme-aware getDrawable(id, theme). Lollipop
        // itself and older use the one-argument form. A null theme loads the drawable without
        // theme attributes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

            if (isUp) {
                drawable = imageView.getResources().getDrawable(R.drawable.ic_trending_up, null);
            } else {
                drawable = imageView.getResources().getDrawable(R.drawable.ic_trending_down, null);
            }
        } else {

            if (isUp) {
                drawable = imageView.getResources().getDrawable(R.drawable.ic_trending_up);
            } else {
                drawable = imageView.getResources().getDrawable(R.drawable.ic_trending_down);
            }
        }
        imageView.setImageDrawable(drawable);
    }

    /**
     * Clearing focus after toggling keeps the query field from holding focus, so setting the bound
     * value does not leave the field focused.
     */
    @BindingAdapter("setIconified")
    public static void setIconifiedSearchRecycleView(SearchView searchView, boolean isIconified) {

        searchView.setIconified(isIconified);
        searchView.clearFocus();
    }

    /**
     * Replaces the platform search and close icons, sets the hint and installs the query listener.
     */
    @BindingAdapter(value = {"setOnSearchRecycleView", "setOnHintSearch"}, requireAll = false)
    public static void setSearchRecycleView(final SearchView view, final SearchView.OnQueryTextListener onQueryTextListener, final String hint) {

        view.clearFocus();

        try {
            // The icon views are found by their platform id names through getIdentifier. If either
            // id or view is missing, the resulting exception is logged and the icons keep their
            // defaults.
            final int searchIconId = view.getContext().getResources().getIdentifier("android:id/search_button", null, null);
            final ImageView searchIconView = view.findViewById(searchIconId);
            searchIconView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_search_laranja_24dp));

            final int iconCloseId = view.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null);
            final ImageView closeIconView = view.findViewById(iconCloseId);
            closeIconView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_limpar_laranja_24dp));
        } catch (Exception e) {
            Timber.e(e);
        }

        // A null or empty hint falls back to the fixed default text.
        if (TextUtils.isEmpty(hint)) {
            view.setQueryHint("Pesquisar por");
        } else {
            view.setQueryHint(hint);
        }

        // Focus is cleared again after the listener is installed, so the view is left unfocused
        // whatever the steps above did.
        view.setOnQueryTextListener(onQueryTextListener);
        view.clearFocus();
    }

    @BindingAdapter(value = {"setRecycledPoolSize"}, requireAll = false)
    public static void setRecycledPoolSize(final RecyclerView recyclerView, final int qtd) {
        // Only view type 0 gets the new pool limit. Adapters with several view types keep the
        // default limit for the others.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, qtd);
    }

    @BindingAdapter("setOnSwipe")
    public static void setRecycleViewSwipeListener(final RecyclerView recyclerView,
                                                   final ItemTouchHelper.SimpleCallback callbackItemTouch) {

        // A null callback attaches nothing. Each non-null binding attaches a new ItemTouchHelper
        // to the list.
        if (callbackItemTouch != null) {
            new ItemTouchHelper(callbackItemTouch).attachToRecyclerView(recyclerView);
        }
    }

    /**
     * Decodes a Base64 image string and loads it into the view as a circular crop through Glide,
     * with a loading placeholder.
     */
    @BindingAdapter("imagePath")
    public static void setImageBitmap(ImageView imageView, String strFotoBitmap) {

        // An empty string, or any exception thrown while decoding or starting the load, shows the
        // ic_user image instead.
        if (!TextUtils.isEmpty(strFotoBitmap)) {

            try {
                final Bitmap imageBitmap = BSIOUtils.base64ToBitmap(strFotoBitmap);
                GlideApp.with(imageView.getContext())
                        .load(imageBitmap)
                        .fitCenter()
                        .circleCrop()
                        .skipMemoryCache(false)
                        .placeholder(R.drawable.loading)
                        .into(imageView);


            } catch (Exception e) {
                imageView.setImageResource(R.drawable.ic_user);
            }
        } else {
            imageView.setImageResource(R.drawable.ic_user);
        }
    }

    @BindingAdapter(value = {"imageVector"}, requireAll = false)
    public static void setImageVector(ImageView imageView, int imageResource) {

        imageView.setImageResource(imageResource);
    }

    /**
     * Loads a product image from a path through Glide, fitted and centred. An empty path shows
     * sem_imagem.
     */
    @BindingAdapter(value = {"imageProduto"}, requireAll = false)
    public static void setImageProduto(ImageView imageView, String caminho) {

        if (!TextUtils.isEmpty(caminho)) {

            // The check ignores case: "a.png" and "A.PNG" both get the flag appended, while
            // "a.jpg" is loaded unchanged.
            if (caminho.toUpperCase().endsWith(".PNG")) {
                caminho = caminho.concat("&IsPNG=True");
            }

            // The catch only covers exceptions thrown while the request is built. The placeholder
            // covers the time while the image loads.
            try {
                GlideApp.with(imageView.getContext())
                        .load(caminho)
                        .fitCenter()
                        .skipMemoryCache(false)
                        .placeholder(R.drawable.loading)
                        .into(imageView);
            } catch (Exception e) {
                imageView.setImageResource(R.drawable.sem_imagem);
            }
        } else {
            imageView.setImageResource(R.drawable.sem_imagem);
        }
    }

    /**
     * Draws the icon on the side of the text chosen by position; BSUtilsCore.TextView.setVector
     * does the placement.
     */
    @BindingAdapter(value = {"imageDrawable", "position"}, requireAll = false)
    public static void setImageDrawable(TextView textView, int imageResource, int position) {

        BSUtilsCore.TextView.setVector(textView, imageResource, textView.getContext(), position);
    }

    /**
     * Unlike imageDrawable, this adapter requires both attributes, so it runs only when drawable
     * and position are both bound.
     */
    @BindingAdapter(value = {"drawable", "position"})
    public static void setIconTextView(TextView textView, int drawable, int position) {

        BSUtilsCore.TextView.setVector(textView, drawable, textView.getContext(), position);
    }

    @BindingAdapter(value = {"drawableButton", "positionButton"})
    public static void setIconButton(Button button, int drawable, int position) {

        BSUtilsCore.setVectorForPreLollipop(button, drawable, button.getContext(), position);
    }

    /**
     * Disables the view and counts down for delay ms, then re-enables it and shows readyMessage.
     * Parameters match attributes by position: positiveText feeds waitingMessage and negativeText
     * feeds readyMessage.
     */
    @BindingAdapter(value = {"delay", "positiveText", "negativeText"}, requireAll = false)
    public static void setCountDownTextView(final TextView view, final long delay, final String waitingMessage, final String readyMessage) {

        view.setEnabled(false);
        view.setTextColor(view.getResources().getColor(R.color.grey));

        // onTick is called every second while the countdown runs
        CountDownTimer cntr_aCounter = new CountDownTimer(delay, 1000) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long leftTimeInMilliseconds) {
                // Integer division truncates: 4999 ms left shows as "(4s)", and 999 ms shows as
                // "(0s)" before onFinish runs.
                long seconds = leftTimeInMilliseconds / 1000;
                view.setText(waitingMessage + " (" + seconds + "s)");
            }

            @Override
            public void onFinish() {
                view.setText(readyMessage);
                view.setEnabled(true);
                view.setTextColor(view.getResources().getColor(R.color.colorAccent));
            }
        };
        // The timer is not kept anywhere, so it runs to completion even if the binding runs again.
        // A second binding starts another timer on the same view.
        cntr_aCounter.start();
    }

    /**
     * true paints the button with the desabilitado color, and false paints it with the theme
     * accent. A null Boolean throws on unboxing, which the empty catch absorbs, leaving the color
     * unchanged.
     */
    @BindingAdapter(value = {"estiloDesabilitado"}, requireAll = false)
    public static void setEstiloBinding(Button view, Boolean isAvailable) {

        try {
            if (isAvailable) {
                view.setBackgroundColor(view.getResources().getColor(R.color.desabilitado));
            } else {
                view.setBackgroundColor(BSThemeUtils.getColorAttr(view.getContext(), 0, R.color.colorAccent));
            }
        } catch (Exception e) {
            //Ignore
        }
    }

    /**
     * Besides the background, disableAll dims or restores the direct children. Only first-level
     * children are touched, not deeper descendants.
     */
    @BindingAdapter(value = {"estiloDesabilitado", "disableAll"}, requireAll = false)
    public static void setEstiloDesativado(ViewGroup view, boolean isAvailable, boolean disableAll) {

        try {
            if (isAvailable) {
                view.setBackgroundColor(view.getResources().getColor(R.color.desabilitado));
            } else {
                view.setBackgroundColor(view.getResources().getColor(R.color.white));
            }

            if (disableAll) {

                // ImageView children get drawable alpha 50 out of 255 (about 20 %). TextView
                // children, which include Buttons, get view alpha 0.5. Other child types are
                // unchanged.
                for (int i = 0; i < view.getChildCount(); i++) {
                    if (view.getChildAt(i) instanceof ImageView) {
                        ((ImageView) view.getChildAt(i)).getDrawable().setAlpha(50);
                    }

                    if (view.getChildAt(i) instanceof TextView) {
                        ((TextView) view.getChildAt(i)).setAlpha(0.5f);
                    }
                }
            } else {
                // Restores full drawable alpha (255) and full view alpha. An ImageView without a
                // drawable throws here, and the empty catch then ends the loop, so later children
                // keep their current alpha.
                for (int i = 0; i < view.getChildCount(); i++) {
                    if (view.getChildAt(i) instanceof ImageView) {
                        ((ImageView) view.getChildAt(i)).getDrawable().setAlpha(255);
                    }

                    if (view.getChildAt(i) instanceof TextView) {
                        ((TextView) view.getChildAt(i)).setAlpha(1f);
                    }
                }
            }
        } catch (Exception e) {
            //Ignore
        }
    }

    /**
     * Only true has an effect. false leaves the background and alpha as they are, so an earlier
     * disabled look is not undone by this adapter.
     */
    @BindingAdapter(value = {"estiloDesabilitado"}, requireAll = false)
    public static void setEstiloDesativado(View view, boolean disabled) {

        try {
            if (disabled) {
                view.setBackgroundColor(view.getResources().getColor(R.color.desabilitado));
                view.setAlpha(.50f);
            }
        } catch (Exception e) {
            //Ignore
        }
    }

    /**
     * true shows the text in error_stroke_color and false in subtitle. A null Boolean throws on
     * unboxing, because there is no catch here.
     */
    @BindingAdapter(value = {"valorPositivo"}, requireAll = false)
    public static void setValorPositivo(TextView view, Boolean isPositivo) {

        if (isPositivo) {
            view.setTextColor(view.getResources().getColor(R.color.error_stroke_color));
        } else {
            view.setTextColor(view.getResources().getColor(R.color.subtitle));
        }
    }

    /**
     * Enabled text is black and disabled text uses text_desabilitado. The view's enabled state
     * itself is not changed, and a null Boolean is absorbed by the catch.
     */
    @BindingAdapter(value = {"editTextHabilitado"}, requireAll = false)
    public static void setEditTextHabilitadoBinding(TextInputEditText view, Boolean isEnabled) {

        try {
            if (isEnabled) {
                view.setTextColor(view.getResources().getColor(R.color.black));
            } else {
                view.setTextColor(view.getResources().getColor(R.color.text_desabilitado));
            }
        } catch (Exception e) {
            //Ignore
        }
    }

    /**
     * Same attribute and view type as the adapter above, but enabled text is grey instead of
     * black.
     */
    @BindingAdapter(value = {"editTextHabilitado"}, requireAll = false)
    public static void setEditTextHabilitado(TextInputEditText view, Boolean isEnabled) {
        try {
            if (isEnabled) {
                view.setTextColor(view.getResources().getColor(R.color.grey));
            } else {
                view.setTextColor(view.getResources().getColor(R.color.text_desabilitado));
            }
        } catch (Exception e) {
            //Ignore
        }
    }

    /**
     * EditText version: enabled text is grey and disabled text uses text_desabilitado. The field's
     * enabled state is left unchanged.
     */
    @BindingAdapter(value = {"editTextHabilitado"}, requireAll = false)
    public static void setEditTextHabilitado(EditText view, Boolean isEnabled) {
        try {
            if (isEnabled) {
                view.setTextColor(view.getResources().getColor(R.color.grey));
            } else {
                view.setTextColor(view.getResources().getColor(R.color.text_desabilitado));
            }
        } catch (Exception e) {
            //Ignore
        }
    }

    /**
     * A non-empty message shows the error in the Server_EditText_Normal_Erro_Decimal style. An
     * empty or null message removes the error and switches the text appearance to the left-aligned
     * decimal style.
     */
    @BindingAdapter("textInputLayoutError")
    public static void setErrorMessageCustomStyle(TextInputLayout tLayout, String msgError) {
        if (!TextUtils.isEmpty(msgError)) {

            tLayout.setError(msgError);
            tLayout.setErrorTextAppearance(R.style.Server_EditText_Normal_Erro_Decimal);
        } else {

            tLayout.setError(null);
            // setErrorEnabled(false) after clearing the message also drops the space the layout
            // keeps for an error line.
            tLayout.setErrorEnabled(false);
            tLayout.setErrorTextAppearance(R.style.Server_InputEditText_Decimal_Align_Left);
        }
    }

    @BindingAdapter("textInputLayoutErrorMsg")
    public static void setErrorMessage(TextInputLayout tLayout, String msgError) {

        // Here the style is applied before the message is set. An empty message clears the error
        // and its reserved space.
        if (!TextUtils.isEmpty(msgError)) {

            tLayout.setErrorTextAppearance(R.style.error);
            tLayout.setError(msgError);
        } else {

            tLayout.setError(null);
            tLayout.setErrorEnabled(false);
        }
    }

    /**
     * Shows msgError as the field's error only while isError is true.
     */
    @BindingAdapter(value = {"erro", "erroHabilitado"}, requireAll = false)
    public static void setErrorMessage(EditText view, String msgError, boolean isError) {

        if (isError) {
            view.setError(msgError);
        } else {
            view.setError("");
        }
    }

    /**
     * Resolves the message from a string resource. A value of 0 or below counts as "no error", so
     * binding 0 clears the layout's error.
     */
    @BindingAdapter("textInputLayoutErrResource")
    public static void setErrorMessage(TextInputLayout tLayout, int resError) {

        final String msgError;

        if (resError > 0) {
            msgError = tLayout.getContext().getResources().getString(resError);
        } else {
            msgError = "";
        }

        if (!TextUtils.isEmpty(msgError)) {

            tLayout.setErrorTextAppearance(R.style.error);
            tLayout.setError(msgError);
        } else {

            tLayout.setError(null);
            tLayout.setErrorEnabled(false);
        }
    }

    /**
     * id 0 scrolls back to the top. Any other id must belong to a descendant of the scroll view,
     * or findViewById returns null and getTop throws.
     */
    @BindingAdapter("scrollToViewId")
    public static void setScrollToBinding(NestedScrollView view, int id) {

        if (id == 0) {
            view.scrollTo(0, 0);
        } else {
            View aim = view.findViewById(id);
            // getTop is relative to the target's direct parent, so the jump lands on the target
            // only when it is laid out directly inside the scroll content.
            view.scrollTo(0, aim.getTop());
            aim.requestFocus();
        }
    }

    /**
     * ScrollView counterpart of scrollToViewId: an instant jump, then focus on the target.
     */
    @BindingAdapter("appScrollToViewId")
    public static void setScrollToBinding(ScrollView view, int id) {

        if (id == 0) {
            view.scrollTo(0, 0);
        } else {
            View aim = view.findViewById(id);
            view.scrollTo(0, aim.getTop());
            aim.requestFocus();
        }
    }

    /**
     * Same as the ScrollView jump, but the lookup, the smooth scroll and the focus request run
     * after delay ms. This gives the view tree time to finish laying out first.
     */
    @BindingAdapter(value = {"scrollToDelay", "delayedScrollViewId"}, requireAll = false)
    public static void setScrollToBindingDelayed(ScrollView view, int id, long delay) {

        if (id == 0) {
            view.scrollTo(0, 0);
        } else {
            // new Handler() binds to the looper of the calling thread, so this adapter has to run
            // on a thread with a looper, normally the main thread.
            new Handler().postDelayed(() -> {
                View aim = view.findViewById(id);
                view.smoothScrollTo(0, aim.getTop());
                aim.requestFocus();
            }, delay);
        }
    }

    /**
     * A zero resource hides the image with GONE. A later nonzero value sets the image but does not
     * make the view visible again.
     */
    @BindingAdapter("imageResource")
    public static void setImage(ImageView imageView, int imageResource) {

        if (imageResource != 0) {
            imageView.setImageResource(imageResource);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * false uses GONE, so the view also gives up its layout space, unlike INVISIBLE.
     */
    @BindingAdapter("visibility")
    public static void setVisibility(View view, boolean value) {
        if (value) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * true paints a100_orange behind the view and false paints white.
     */
    @SuppressLint("ResourceAsColor")
    @BindingAdapter("mainPouPackVisible")
    public static void setDestaqueBackground(View view, boolean value) {

        if (value) {
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.a100_orange));
        } else {
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * Uses the FAB's own show and hide, which animate, rather than switching its visibility
     * directly.
     */
    @BindingAdapter("visibleFab")
    public static void setVisibilityFab(FloatingActionButton fab, boolean value) {
        if (value) {
            fab.show();
        } else {
            fab.hide();
        }
    }

    /**
     * Switches between the connected and disconnected Bluetooth icons.
     */
    @BindingAdapter("iconConexao")
    public static void toggleConexaoBluetooth(ImageView img, boolean value) {
        if (value) {
            img.setImageDrawable(img.getContext().getResources().getDrawable(R.drawable.ic_bluetooth_white));
        } else {
            img.setImageDrawable(img.getContext().getResources().getDrawable(R.drawable.ic_bluetooth_desconectado_white));
        }
    }

    /**
     * Shows or hides the view with a slide and fade on the Y axis. Hiding moves it down by its own
     * height while fading out, then sets GONE.
     */
    @BindingAdapter(value = {"visibility", "duration"}, requireAll = false)
    public static void setVisibilityWithFade(final View view, final boolean value, final long duration) {

        final float alpha = value ? 1f : 0f;
        // For example, a view 120 px tall is moved to translationY 120 when hiding and back to 0
        // when showing.
        final int moveTo = value ? 0 : view.getHeight();

        if (value) {
            // Showing has to make the view visible before animating, or the fade-in would run on a
            // view that is not drawn.
            view.setVisibility(View.VISIBLE);
        }

        // view.animate() returns the view's single ViewPropertyAnimator, so setListener replaces
        // the listener left by any earlier call on this view.
        view.animate().translationY(moveTo).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (value) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same fade as above, with the slide axis and sign taken from FadeDirections. Any other
     * direction value starts no animation: the view is only made visible when value is true, and
     * hiding does nothing.
     */
    @BindingAdapter(value = {"visibility", "duration", "fadeDirection"}, requireAll = false)
    public static void setVisibilityWithFade(final View view, final boolean value, final long duration, final int fadeDirection) {
        if (value) {
            view.setVisibility(View.VISIBLE);
        }

        switch (fadeDirection) {
            case FadeDirections.BOTTOM_TO_TOP: {
                final float alpha = value ? 1f : 0f;
                // BOTTOM_TO_TOP hides by moving down by the view's height and shows by returning
                // to 0.
                final int moveTo = value ? 0 : view.getHeight();
                view.animate().translationY(moveTo).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        if (value) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                });

                break;
            }
            case FadeDirections.TOP_TO_BOTTOM: {

                final float alpha = value ? 1f : 0f;
                // TOP_TO_BOTTOM hides upward: a 120 px tall view ends at translationY -120.
                final int moveTo = value ? 0 : -view.getHeight();
                view.animate().translationY(moveTo).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        if (value) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                });

                break;
            }

            case FadeDirections.LEFT_TO_RIGHT: {

                //mover da posicao 0 para width -- remover da tela
                //mover de width para 0 adicionar da tela

                final float alpha = value ? 1f : 0f;
                // LEFT_TO_RIGHT hides by sliding right by the view's width. Both directions
                // restore translationX 0 when showing.
                final int moveTo = value ? 0 : view.getWidth();
                view.animate().translationX(moveTo).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        if (value) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }

                    }
                });
                break;
            }

            case FadeDirections.RIGHT_TO_LEFT: {
                //mover da posicao 0 para -width -- remover da tela
                //mover de -width para 0 adicionar da tela

                final float alpha = value ? 1f : 0f;
                // RIGHT_TO_LEFT hides by sliding left by the width: a 300 px wide view ends at
                // translationX -300.
                final int moveTo = value ? 0 : -view.getWidth();
                view.animate().translationX(moveTo).alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        if (value) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * Recursively enables or disables every leaf view under the group. Nested ViewGroups are
     * descended into, but their own enabled state is never changed.
     */
    @BindingAdapter(value = {"disableAllChilds"}, requireAll = false)
    public static void disableAll(ViewGroup viewGroup, boolean disable) {

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = null;

            // child stays null for a ViewGroup, so only non-group views reach setEnabled below.
            if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                disableAll((ViewGroup) viewGroup.getChildAt(i), disable);
            } else {
                child = viewGroup.getChildAt(i);
            }

            if (child != null) {
                child.setEnabled(!disable);
            }
        }
    }

    /**
     * Recursively sets every leaf view to INVISIBLE or VISIBLE, keeping their layout space.
     * Containers, this one included, keep their own visibility.
     */
    @BindingAdapter(value = {"invisibleAllChilds"}, requireAll = false)
    public static void invisibleAll(ViewGroup viewGroup, boolean invisible) {

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = null;

            if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                invisibleAll((ViewGroup) viewGroup.getChildAt(i), invisible);
            } else {
                child = viewGroup.getChildAt(i);
            }

            if (child != null) {
                if (invisible) {
                    child.setVisibility(View.INVISIBLE);
                } else {
                    child.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Same walk as invisibleAll but with GONE, so hidden leaves give up their space. Containers
     * are left as they are.
     */
    @BindingAdapter(value = {"goneAllChilds"}, requireAll = false)
    public static void goneAll(ViewGroup viewGroup, boolean gone) {

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = null;

            if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                goneAll((ViewGroup) viewGroup.getChildAt(i), gone);
            } else {
                child = viewGroup.getChildAt(i);
            }

            if (child != null) {
                if (gone) {
                    child.setVisibility(View.GONE);
                } else {
                    child.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * When atEnd is true, the caret moves to the end of the text on focus gain and on every click.
     * This replaces any focus and click listeners already set; false installs nothing.
     */
    @BindingAdapter(value = {"cursor"}, requireAll = false)
    public static void cursorAtEnd(final EditText cursor, final boolean atEnd) {

        if (atEnd) {
            cursor.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    cursor.setSelection(cursor.getText().length());
                }
            });

            cursor.setOnClickListener(v -> cursor.setSelection(cursor.getText().length()));
        }
    }

    // Refuses to start the text selection action mode, which blocks copy/paste on the field
    public static ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    };

    /**
     * Routes TextInputEditText to the EditText mask adapter below, so both view types share one
     * implementation.
     */
    @BindingAdapter(value = {"maskString"}, requireAll = false)
    public static void inputEditTextMascaraBinding(TextInputEditText inputEditText, String editTextMascara) {

        editTextMascaraBinding(inputEditText, editTextMascara);
    }

    /**
     * The mask must not be null, because a switch on a null String throws NullPointerException.
     */
    @BindingAdapter(value = {"maskString"}, requireAll = false)
    public static void editTextMascaraBinding(EditText editText, String editTextMascara) {
        switch (editTextMascara) {

            // The currency pattern gets CurrencyMask as a watcher and blocks the selection menu
            // through the shared callback.
            case "###.###.###,##":
                editText.setCustomSelectionActionModeCallback(actionModeCallback);
                editText.addTextChangedListener(new CurrencyMask(editText));
                break;

            // "###" adds no watcher; it only blocks the selection menu.
            case "###":
                editText.setCustomSelectionActionModeCallback(actionModeCallback);
                break;

            // Any other pattern is passed as-is to MaskEditTextChangedListener as the mask to
            // apply.
            default:
                editText.addTextChangedListener(new MaskEditTextChangedListener(editTextMascara, editText));
                break;
        }
    }

    /**
     * Adds the decimal watcher from NumberFormatUtils and blocks the selection menu. false does
     * nothing, so it does not remove anything installed earlier.
     */
    @BindingAdapter(value = {"decimal"}, requireAll = false)
    public static void editTextDecimal(EditText editText, boolean isDecimal) {

        if (isDecimal) {
            NumberFormatUtils.addWatcherEditTextDecimal(editText);
            editText.setCustomSelectionActionModeCallback(actionModeCallback);

        }
    }

    /**
     * Takes a drawable resource id and places it on the left at its intrinsic size, removing any
     * top, right or bottom compound drawables.
     */
    @BindingAdapter("android:drawableLeft")
    public static void setDrawableLeftTextView(TextView textView, int drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(textView.getContext(), drawable), null, null, null);
    }

    /**
     * Takes a Drawable object instead of an id, and adds a 12 px gap between icon and text.
     */
    @BindingAdapter("android:drawableLeftDrawable")
    public static void setDrawableLeftTextViewDrawable(TextView textView, Drawable drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setCompoundDrawablePadding(12);
    }

    /**
     * Puts the resource on top and clears the other three sides.
     */
    @BindingAdapter("android:drawableTop")
    public static void setDrawableTopTextView(TextView textView, int drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(textView.getContext(), drawable), null, null);
    }

    /**
     * Puts the resource on the right of the button and clears the other sides.
     */
    @BindingAdapter("android:drawableRight")
    public static void setDrawableRightButton(Button button, int drawable) {

        button.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(button.getContext(), drawable), null);
    }

    @BindingAdapter("android:drawableLeftButton")
    public static void setDrawableLeftButton(Button button, int drawable) {

        button.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(button.getContext(), drawable), null, null, null);
    }

    /**
     * Routes TextInputEditText to the EditText filter adapter below.
     */
    @BindingAdapter(value = {"setTipoInputText"}, requireAll = false)
    public static void defaultInputFilterTextInputEditText(TextInputEditText editText, int inputType) {

        defaultInputFilter(editText, inputType);
    }

    /**
     * Sets the input filters and input type that match an InputType code from Constants.
     */
    @BindingAdapter("setTipoInputText")
    public static void defaultInputFilter(EditText editText, int inputType) {

        // The all-upper-case filter is applied first. Cases that set no filters of their own
        // (DEFAULT, DECIMAL, MULTI_LINE, EMAIL, PASSWORD, NUMBER and unknown codes) keep it.
        editText.setFilters(EditTextUtils.filterAllUpperCase());

        switch (inputType) {

            case Constants.InputType.UPPER_CASE:
                editText.setFilters(EditTextUtils.filterAllUpperCase());
                editText.setInputType(EditTextUtils.inputTypeDefault());
                break;

            case Constants.InputType.UPPER_CASE_BLOCK_SPACE:
                editText.setFilters(EditTextUtils.filterUpperCaseNoSpace());
                editText.setInputType(EditTextUtils.inputTypeDefault());
                break;

            case Constants.InputType.DEFAULT:
                editText.setInputType(EditTextUtils.inputTypeDefault());
                break;

            case Constants.InputType.DECIMAL:
                editText.setInputType(EditTextUtils.inputTypeDecimal());
                break;

            case Constants.InputType.MULTI_LINE:
                editText.setInputType(EditTextUtils.inputTypeMultiLine());
                break;

            case Constants.InputType.UF:
                editText.setFilters(EditTextUtils.filterUF());
                editText.setInputType(EditTextUtils.inputTypeDefault());
                break;

            case Constants.InputType.EMAIL:
                editText.setInputType(EditTextUtils.inputTypeEmail());
                break;

            case Constants.InputType.PASSWORD:
                editText.setInputType(EditTextUtils.inputTypePassword());
                break;

            case Constants.InputType.NUMBER:
                editText.setInputType(EditTextUtils.inputTypeNumber());
                break;

            case Constants.InputType.NUMERO_NOTA:
                editText.setFilters(EditTextUtils.filterNumeroNota());
                editText.setInputType(EditTextUtils.inputTypeNumber());
                break;

            case Constants.InputType.SERIE_NOTA:
                editText.setFilters(EditTextUtils.filterSerieNota());
                editText.setInputType(EditTextUtils.inputTypeNumber());
                break;

            case Constants.InputType.INTEIRO:
                editText.setFilters(EditTextUtils.filterNumeroInteiro());
                editText.setInputType(EditTextUtils.inputTypeNumber());
                break;

            case Constants.InputType.EMPRESA:
                editText.setFilters(EditTextUtils.filterEmpresa());
                editText.setInputType(EditTextUtils.inputTypeDefault());
                break;

            default:
                break;
        }
    }

    /**
     * When getFocus is true, the field may be emptied and then takes focus again. false leaves
     * focus and text untouched.
     */
    @BindingAdapter(value = {"requestFocus", "clearOnFocus"}, requireAll = false)
    public static void editTextRequestFocus(EditText editText, boolean getFocus, boolean clear) {

        if (getFocus) {
            // Clearing focus first turns the later requestFocus into a fresh focus gain, so focus
            // listeners fire even if the field already had focus.
            editText.clearFocus();
            if (clear) {
                editText.setText("");
            }
            editText.requestFocus();
        }
    }

    /**
     * Closes the suggestion popup when dismiss is true. false does not open it.
     */
    @BindingAdapter(value = {"dismissDropDownAutoComplete"}, requireAll = false)
    public static void editTextRequestFocus(AutoCompleteTextView editText, boolean dismiss) {

        if (dismiss) {
            editText.dismissDropDown();
        }
    }

    /**
     * Adds a divider between items and sets the fixed-size flag. Each run adds another decoration
     * to the list.
     */
    @BindingAdapter(value = {"recycleDivider", "hasFixedSize"}, requireAll = false)
    public static void setRecycleDivider(RecyclerView recyclerView, boolean hasFixed) {
        // This layout manager is never attached. It only supplies the default vertical orientation
        // for the divider.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation()));
        recyclerView.setHasFixedSize(hasFixed);
    }

    /**
     * Forwards each focus change to the bound listener, then puts the caret at the end of any
     * existing text on focus gain.
     */
    @BindingAdapter(value = {"editTextFocusChangeNumbersOnly"}, requireAll = false)
    public static void editFocusChangeBinding(final EditText editText, final View.OnFocusChangeListener eventOnFocus) {

        // The try covers only registering the listener. A null eventOnFocus throws later, at focus
        // time, outside it.
        try {
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                eventOnFocus.onFocusChange(v, hasFocus);

                if (hasFocus) {
                    Editable etext = editText.getText();

                    if (!TextUtils.isEmpty(etext)) {
                        editText.setSelection(etext.length());
                    }
                }
            });
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Like the focus adapter above, but clickSelect chooses between selecting all the text and
     * moving the caret to the end, when the field gains focus with text in it.
     */
    @BindingAdapter(value = {"editTextClickSelectAll"}, requireAll = false)
    public static void editFocusChangeBindingWithSelection(final TextInputEditText editText, final View.OnFocusChangeListener eventOnFocus, final boolean clickSelect) {

        try {

            editText.setOnFocusChangeListener((v, hasFocus) -> {
                eventOnFocus.onFocusChange(v, hasFocus);

                if (hasFocus) {
                    Editable etext = editText.getText();

                    if (!TextUtils.isEmpty(etext)) {
                        if (clickSelect) {
                            editText.selectAll();
                        } else {
                            editText.setSelection(etext.length());
                        }
                    }
                }
            });
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * font is a path under the app's assets. A missing file throws from createFromAsset, and there
     * is no catch in this version.
     */
    @BindingAdapter("typeFaceBinding")
    public static void typeFace(final TextView textView, final String font) {

        textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), font));
    }

    /**
     * The query text view is found by the platform id name search_src_text. A missing view or font
     * is logged and leaves the typeface unchanged.
     */
    @BindingAdapter("typeFaceBinding")
    public static void typeFace(SearchView searchView, String font) {
        try {
            final int searchTextId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            final TextView searchText = searchView.findViewById(searchTextId);
            searchText.setTypeface(Typeface.createFromAsset(searchText.getContext().getAssets(), font));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @BindingAdapter("typeFaceBinding")
    public static void typeFace(Button button, String font) {

        button.setTypeface(Typeface.createFromAsset(button.getContext().getAssets(), font));
    }

    /**
     * Replaces the view's touch listener with one whose onDrawableClick runs the bound callback
     * and returns true.
     */
    @SuppressLint("ClickableViewAccessibility")
    @BindingAdapter(value = {"editTextDrawable", "drawableResult"}, requireAll = false)
    public static void drawableListenerBinding(final TextView view, final OnSingleEventListener single) {

        view.setOnTouchListener(new DrawableClickListener.RightDrawableClickListener(view) {
            @Override
            public boolean onDrawableClick() {

                single.onClick();

                return true;
            }
        });
    }

    /**
     * Shows either the bound icon or the red clear icon at positionVector. A tap on that drawable
     * calls editTextRightDrawable when isSet is true, or clearVector otherwise.
     */
    @SuppressLint("ClickableViewAccessibility")
    @BindingAdapter(value = {"editTextRightDrawable", "editTextSetvector", "editTextClearvector", "isSet", "positionVector"}, requireAll = false)
    public static void drawableListenerWithClearBinding(final TextView view, final OnSingleEventListener editTextRightDrawable, final OnSingleEventListener clearVector, final boolean isSet, int editTextSetvector, int positionVector) {

        view.setOnTouchListener(new DrawableClickListener.RightDrawableClickListener(view) {
            @Override
            public boolean onDrawableClick() {

                // isSet is captured at binding time, so the click branch follows the value from
                // the latest binding, which also chose the icon drawn below.
                if (isSet) {
                    editTextRightDrawable.onClick();
                } else {
                    clearVector.onClick();
                }

                return true;
            }
        });

        if (isSet) {
            BSUtilsCore.TextView.setVector(view, editTextSetvector, view.getContext(), positionVector);
        } else {
            BSUtilsCore.TextView.setVector(view, R.drawable.ic_limpar_vermelho_24dp, view.getContext(), positionVector);
        }
    }

    /**
     * Delegates to the EditText focus adapter: forward the change, then put the caret at the end.
     */
    @BindingAdapter(value = {"textInputEditTextFocusChange"}, requireAll = false)
    public static void textInputEditTextFocusChangeBinding(final TextInputEditText editText, final View.OnFocusChangeListener eventOnFocus) {

        editFocusChangeBinding(editText, eventOnFocus);
    }

    /**
     * Flags the field when the bound text is shorter than minLength. For example, minLength 3 and
     * value "ab" show the minimum-length error, and "abc" clears it.
     */
    @BindingAdapter(value = {"minLength", "textInputEditText"}, requireAll = false)
    public static void textInputEditTextMinCounting(final TextInputEditText editText, final Integer minLength, final String value) {

        // A value of 0 or below turns the check off. minLength and value must not be null: a null
        // minLength throws on unboxing and a null value on length().
        if (minLength <= 0) {
            return;
        }

        if (editText.getText() != null) {
            if (value.length() < minLength) {
                editText.setError("Quantidade minima de caracteres é " + minLength);
            } else {
                editText.setError(null);
            }
        }
    }

    /**
     * true masks the text with password dots. false leaves the current transformation in place.
     */
    @BindingAdapter(value = {"maskPassword"}, requireAll = false)
    public static void textInputEditTextMinCounting(final TextInputEditText editText, final boolean isOcultarSenha) {

        if (isOcultarSenha) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Sets the bound listener directly. A null value removes any focus listener.
     */
    @BindingAdapter(value = {"onFocusChangeEdit"}, requireAll = false)
    public static void onFocusChange(final EditText editText, final View.OnFocusChangeListener eventOnFocus) {

        editText.setOnFocusChangeListener(eventOnFocus);
    }

    /**
     * Forces the attached BSGenericAdapter to redraw all rows. Only a missing adapter, which gives
     * a NullPointerException, is caught; an adapter of another class still throws
     * ClassCastException.
     */
    @BindingAdapter(value = {"setNotifierListEditor"}, requireAll = false)
    public static void setRecycleViewNotifier(final RecyclerView view, final boolean notify) {

        if (notify) {
            try {
                ((BSGenericAdapter) view.getAdapter()).notifyDataSetChanged();
            } catch (NullPointerException ex) {
                Timber.e(ex);
            }
        }
    }

    /**
     * Inflates one small chip per item, using each item's toString as its label, but only when
     * position is above 0. Chips are added after any the group already holds, and nothing is
     * removed first.
     */
    @BindingAdapter(value = {"chipItemsStrings", "chipPosition"}, requireAll = false)
    public static void setChipItems(final ChipGroup chipGroup, List items, final int position) {

        if (position > 0) {
            final LayoutInflater inflate = (LayoutInflater) chipGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (Object item : items) {
                Chip chip = (Chip) inflate.inflate(R.layout.small_chip_core, chipGroup, false);

                chip.setText(item.toString());
                chipGroup.addView(chip);
            }

            chipGroup.setSingleLine(true);
        }
    }

    /**
     * Builds a BSGenericAdapter around the item view and a layout manager picked by
     * OrientacaoRecycle. A spanCount of 0 becomes 2.
     */
    @BindingAdapter(value = {"adapter", "spanCount", "lista", "OrientacaoRecycle"}, requireAll = false)
    public static void setRecycleViewGrid(RecyclerView recyclerView, BSItemView adapter, int spanCount, ObservableList lista, int OrientacaoRecycle, boolean haveStickyHeader) {

        final BSGenericAdapter mAdapter = new BSGenericAdapter(adapter);
        final LinearLayoutManager layoutManager;

        if (spanCount == 0) {
            spanCount = 2;
        }

        if (lista == null) {
            lista = new ObservableArrayList();
        }

        switch (OrientacaoRecycle) {

            case BSLayoutManagerTypes.VERTICAL_LINEAR_LAYOUT:
                layoutManager = new LinearLayoutManager(recyclerView.getContext());
                break;
            case BSLayoutManagerTypes.HORIZONTAL_LINEAR_LAYOUT:
                layoutManager = new LinearLayoutManager(recyclerView.getContext(),
                        LinearLayout.HORIZONTAL, false);
                break;

            case BSLayoutManagerTypes.VERTICAL_GRID_LAYOUT:
                layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
                break;
            case BSLayoutManagerTypes.HORIZONTAL_GRID_LAYOUT:
                layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount, LinearLayout.HORIZONTAL, false);
                break;

            default:
                // An unknown orientation code leaves the list with no layout manager, so
                // RecyclerView lays out nothing.
                layoutManager = null;
                break;
        }

        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Rows reported as headers take the whole row and all others take one span.
                    // With 3 spans, a header has size 3 and an item size 1.
                    return mAdapter.isHeader(position) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }

        recyclerView.setLayoutManager(layoutManager);

        // The new mAdapter is installed only when none is attached. Otherwise the existing adapter
        // is refreshed and the fall-down layout animation is replayed.
        if (recyclerView.getAdapter() != null) {
            ((BSGenericAdapter) recyclerView.getAdapter()).notifyDataSetChanged();
            recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_fall_down));
            recyclerView.scheduleLayoutAnimation();
        } else {
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Turns on fixed size and adds a divider built with the HORIZONTAL constant.
     */
    @BindingAdapter(value = {"adapterListObjects", "isHorizontal"}, requireAll = false)
    public static void setRecycleView(RecyclerView recyclerView, Boolean isHorizontal) {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.HORIZONTAL));
    }


    /**
     * Sets a grid with spanCount columns at once, and attaches the adapter 400 ms later only if
     * the list has none by then. The grid uses the application context.
     */
    @BindingAdapter(value = {"adapter", "columnCount", "drapDrop"}, requireAll = false)
    public static void setRecycleView(final RecyclerView recyclerView, final RecyclerView.Adapter adapter, final int spanCount, final DragItemTouchHelperCallback callback) {
        final GridLayoutManager lay = new GridLayoutManager(recyclerView.getContext().getApplicationContext(), spanCount);

        recyclerView.setLayoutManager(lay);

        recyclerView.postDelayed(() -> {
            final RecyclerView.Adapter oldAdapter = recyclerView.getAdapter();

            if (oldAdapter == null) {
                recyclerView.setAdapter(adapter);
                final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recyclerView.getContext().getApplicationContext(), R.anim.layout_animation_fall_down);
                recyclerView.setLayoutAnimation(controller);
                recyclerView.scheduleLayoutAnimation();

                // Drag and drop is attached only for adapters implementing IDraggableAdapter,
                // using the bound callback.
                if (adapter instanceof IDraggableAdapter) {
                    new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
                }
            }
        }, 400);
    }

    /**
     * On every touch, hides the keyboard and clears focus from the touched view. Returning false
     * lets the touch continue to the view's normal handling.
     */
    @BindingAdapter(value = {"hideKeyBoardOnTouch"}, requireAll = false)
    public static void hideKeyBoardOnTouch(View view, final boolean hide) {
        if (hide) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard(v);
                    return false;
                }
            });
        }
    }

    /**
     * Same as hideKeyBoardOnTouch, but the touched view keeps focus.
     */
    @BindingAdapter(value = {"hideKeyBoardNoClearFocus"}, requireAll = false)
    public static void hideKeyBoardOnTouchWithoutClearFocus(View view, final boolean hide) {
        if (hide) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboardWithoutClearFocus(v);
                    return false;
                }
            });
        }
    }

    /**
     * A null listener removes the editor action listener. Otherwise the IME Done action hides the
     * keyboard, runs onDone and clears focus, and returns true so the IME treats the action as
     * handled.
     */
    @BindingAdapter(value = {"onDone"})
    public static void setOnDoneInSoftKeyboardListener(EditText editText, OnDoneInSoftKeyboardListener onDoneInSoftKeyboardListener) {
        if (onDoneInSoftKeyboardListener == null) {
            editText.setOnEditorActionListener(null);
            return;
        }

        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(editText);
                onDoneInSoftKeyboardListener.onDone();
                // hideKeyboard already cleared focus. This second clear drops any focus the onDone
                // callback put back on the field.
                editText.clearFocus();
                return true;
            }

            // Returning false for any other action, such as Next, leaves it to the default
            // handling.
            return false;
        });
    }

    /**
     * Same flow as onDone, but the callback receives the EditText.
     */
    @BindingAdapter(value = {"onDoneView"})
    public static void setOnDoneInSoftKeyboardListener(EditText editText, OnDoneInSoftKeyboardViewListener onDoneInSoftKeyboardListener) {
        if (onDoneInSoftKeyboardListener == null) {
            editText.setOnEditorActionListener(null);
            return;
        }

        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(editText);
                onDoneInSoftKeyboardListener.onDone(editText);
                editText.clearFocus();
                return true;
            }

            return false;
        });
    }

    /**
     * TextInputEditText version: there is no extra clearFocus after the callback, so focus the
     * callback sets on the field is kept.
     */
    @BindingAdapter(value = {"onDoneInputEditText"})
    public static void setOnDoneInSoftKeyboardListener(TextInputEditText editText, OnDoneInSoftKeyboardListener onDoneInSoftKeyboardListener) {
        if (onDoneInSoftKeyboardListener == null) {
            editText.setOnEditorActionListener(null);
            return;
        }

        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(editText);
                onDoneInSoftKeyboardListener.onDone();
                return true;
            }

            return false;
        });
    }

    /**
     * Passes the field to the callback and keeps any focus the callback sets, like
     * onDoneInputEditText.
     */
    @BindingAdapter(value = {"onDoneViewInputEditText"})
    public static void setOnDoneInSoftKeyboardViewListener(TextInputEditText editText, OnDoneInSoftKeyboardViewListener onDoneInSoftKeyboardListener) {
        if (onDoneInSoftKeyboardListener == null) {
            editText.setOnEditorActionListener(null);
            return;
        }

        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(editText);
                onDoneInSoftKeyboardListener.onDone(editText);
                return true;
            }

            return false;
        });
    }

    /**
     * For any TextView: Done only runs the callback. The keyboard and focus are left as they are.
     */
    @BindingAdapter("onDoneSoftInput")
    public static void setOnDoneInSoftKeyboardListener(final TextView editText, OnDoneInSoftKeyboardListener onDoneInSoftKeyboardListener) {
        if (onDoneInSoftKeyboardListener == null) {
            editText.setOnEditorActionListener(null);
            return;
        }

        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onDoneInSoftKeyboardListener.onDone();
                return true;
            }

            return false;
        });
    }

    /**
     * Plays the animation after a delay, when isAnimate is true, from lottieFrameInit up to
     * lottieFrameEnd if that is above 0, with speed applied if above 0.
     */
    @BindingAdapter(
            value = {"lottie", "animate", "lottieFrameInit", "lottieFrameEnd", "lottieSpeed"},
            requireAll = false)
    public static void startLottie(final LottieAnimationView lottieAnim, final boolean isAnimate, final int initDelay, final float lottieSpeed, final int lottieFrameInit, final int lottieFrameEnd) {

        if (isAnimate) {
            // An initDelay of 0 means the default wait of 400 ms. Any other value is used as
            // given, in ms.
            final int delay = initDelay == 0 ? 400 : initDelay;
            lottieAnim.postDelayed(() -> {
                if (lottieAnim.getVisibility() != View.VISIBLE) {
                    lottieAnim.setVisibility(View.VISIBLE);
                }

                // The start frame is set before the max frame, and both before playAnimation, so
                // playback starts at the chosen frame.
                lottieAnim.setFrame(lottieFrameInit);

                if (lottieFrameEnd > 0) {
                    lottieAnim.setMaxFrame(lottieFrameEnd);
                }

                lottieAnim.playAnimation();
                if (lottieSpeed > 0D) {
                    lottieAnim.setSpeed(lottieSpeed);
                }
            }, delay);
        }
    }

    /**
     * Snaps the nearest item to the centre and pads both sides by 42 px. With clipToPadding false,
     * neighbouring items show inside the padding.
     */
    @BindingAdapter(
            value = {"centerItemRecycle"},
            requireAll = false)
    public static void alinhaAoCentro(RecyclerView recyclerView, boolean center) {

        if (center) {
            SnapHelper snapHelper = new LinearSnapHelper();
            // attachToRecyclerView throws IllegalStateException if the list already has a
            // different fling listener, for example a snap helper from an earlier binding.
            snapHelper.attachToRecyclerView(recyclerView);

            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(42, 0, 42, 0);
        }
    }

    /**
     * Same padding as the centred version, but StartSnapHelper aligns items at the start edge.
     */
    @BindingAdapter(
            value = {"startItemRecycle"},
            requireAll = false)
    public static void alinhaNoInicio(RecyclerView recyclerView, boolean inicio) {

        if (inicio) {
            SnapHelper snapHelper = new StartSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(42, 0, 42, 0);
        }
    }

    /**
     * Start snapping with no padding, for grids that have to fill the full width.
     */
    @BindingAdapter(
            value = {"startItemGridRecycle"},
            requireAll = false)
    public static void alinhaNoInicioGrid(RecyclerView recyclerView, boolean inicio) {

        if (inicio) {
            SnapHelper snapHelper = new StartSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);

            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * The state list animator is loaded from R.drawable.material_click_animation and replaces any
     * animator the view already had.
     */
    @BindingAdapter(
            value = {"animacaoMaterial"},
            requireAll = false)
    public static void animacaoMaterialClick(View view, boolean clickAnimation) {

        if (clickAnimation) {
            view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(view.getContext(), R.drawable.material_click_animation));
        }
    }

    /**
     * Sweeps the group's first child up and down across the group without end, 3000 ms each way,
     * easing in and out. The group needs at least one child.
     */
    @BindingAdapter(
            value = {"linhaScannerEffect"},
            requireAll = false)
    public static void animacaoMaterialClick(ViewGroup viewGroup, boolean scannerEffect) {

        if (scannerEffect) {

            final View scannerBar = viewGroup.getChildAt(0);

            // The sweep waits for the first layout so that getY and getHeight are real values. The
            // listener removes itself there, so setup runs once per binding.
            viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    viewGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    final float inicio = viewGroup.getY();
                    // For example, a group at y 100 that is 400 px tall moves the bar between
                    // translationY 100 and 500.
                    final float fim = inicio + viewGroup.getHeight();

                    ObjectAnimator animation = ObjectAnimator.ofFloat(scannerBar, "translationY", inicio, fim);

                    animation.setRepeatMode(ValueAnimator.REVERSE);
                    animation.setRepeatCount(ValueAnimator.INFINITE);
                    animation.setInterpolator(new AccelerateDecelerateInterpolator());
                    animation.setDuration(3000);
                    animation.start();
                }
            });
        }
    }

    /**
     * When scrolling stops, writes the first fully visible position into the bound field.
     */
    @BindingAdapter(
            value = {"onPositionChanged"},
            requireAll = false)
    public static void posicaoAtual(RecyclerView recyclerView, final ObservableField<Integer> posicao) {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        // The one-element array fits a single-span StaggeredGridLayoutManager. Any
                        // exception, including a ClassCastException from another manager type, is
                        // logged and the field keeps its old value.
                        int[] firstVisibleItems = new int[1];
                        ((StaggeredGridLayoutManager) recyclerView
                                .getLayoutManager())
                                .findFirstCompletelyVisibleItemPositions(firstVisibleItems);

                        final int position = firstVisibleItems[0];

                        // NO_POSITION (-1), returned when no item is fully visible, is skipped.
                        if (position >= 0) {
                            posicao.set(position);
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }
        });
    }

    /**
     * Hides the soft keyboard of the view's window, then clears focus from the view.
     */
    private static void hideKeyboard(View view) {
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    /**
     * Hides the keyboard but leaves focus where it is.
     */
    private static void hideKeyboardWithoutClearFocus(View view) {
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Direction codes read by the four-argument fade adapter. Values outside 0 to 3 fall through
     * its switch and start no animation.
     */
    public static class FadeDirections {
        public static final int BOTTOM_TO_TOP = 0;
        public static final int TOP_TO_BOTTOM = 1;
        public static final int LEFT_TO_RIGHT = 2;
        public static final int RIGHT_TO_LEFT = 3;
    }
}
