/*
 * Static Android helpers. A vector drawable loader that changes with the API level is the base for
 * the Button, TextView and menu-icon helpers. The rest cover scale animations, a choice between
 * code and description search, CPF-format number generation, Base64 encoding, the Wi-Fi IPv4
 * address, percentage scaling and the app name kept in Prefs. The class has no fields, so the only
 * state its methods share is Prefs.
 */
package com.lanneno.bshopcore.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.pixplicity.easyprefs.library.Prefs;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class BSUtilsCore {

    /**
     * On API 23 and later the framework loads the resource with the context's theme. Below that,
     * VectorDrawableCompat parses it, and a NotFoundException from that path is retried through
     * ContextCompat.getDrawable.
     */
    public static Drawable setVectorForPreLollipop(int resourceId, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getDrawable(resourceId, context.getTheme());
        } else {
            try {
                return VectorDrawableCompat.create(context.getResources(), resourceId, context.getTheme());
            } catch (Resources.NotFoundException e) {
                return ContextCompat.getDrawable(context, resourceId);
            }
        }
    }



    /**
     * Null or empty text gives ""; otherwise the UTF-8 bytes are encoded with NO_WRAP, so the
     * result has no line breaks, e.g. "abc" gives "YWJj".
     */
    public static String base64Encode(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Reads the value saveAppName stores under the same KEY_FLAVOR key, or "" if none was ever
     * saved.
     */
    public static String getFlavor() {
        return Prefs.getString(Constants.Server.KEY_FLAVOR, "");
    }

    public static void saveAppName(String appName) {
        Prefs.putString(Constants.Server.KEY_FLAVOR, appName);
    }

    public static void setVectorBottom(Button btn, int resourceId, Context context) {
        setVectorForPreLollipop(btn, resourceId, context, BSConstantsCore.Drawable.BOTTOM);
    }

    public static void setVectorRight(Button btn, int resourceId, Context context) {
        setVectorForPreLollipop(btn, resourceId, context, BSConstantsCore.Drawable.RIGHT);
    }

    public static void setVectorLeft(Button btn, int resourceId, Context context) {
        setVectorForPreLollipop(btn, resourceId, context, BSConstantsCore.Drawable.LEFT);
    }

    public static void setVectorTop(Button btn, int resourceId, Context context) {
        setVectorForPreLollipop(btn, resourceId, context, BSConstantsCore.Drawable.TOP);
    }

    /**
     * Only the chosen side gets the icon, and the other three are cleared to null, so an icon
     * already on another side is lost. An unknown side constant changes nothing, and a failure
     * while loading or setting is logged, not thrown.
     */
    public static void setVectorForPreLollipop(Button btn, int resourceId, Context context, int genericDrawable) {
        try {
            Drawable drawable = setVectorForPreLollipop(resourceId, context);
            switch (genericDrawable) {
                case BSConstantsCore.Drawable.LEFT:
                    btn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;
                case BSConstantsCore.Drawable.RIGHT:
                    btn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    break;
                case BSConstantsCore.Drawable.TOP:
                    btn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    break;
                case BSConstantsCore.Drawable.BOTTOM:
                    btn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                    break;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Prefixes four spaces and covers the first one with the icon, so the title starts three
     * spaces after the image.
     */
    public static CharSequence menuIconWithText(Context ctx, int r, String title) {
        Drawable drawable = setVectorForPreLollipop(r, ctx);
        // ImageSpan draws within the drawable's bounds, so without intrinsic bounds the icon would
        // have zero size; a null drawable fails here with NullPointerException.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        SpannableString sb = new SpannableString("    " + title);
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Returns Filtro.CODIGO for an all-digit string of at most 13 characters, or for 15 to 18
     * letters and digits whose first 15 are digits. Everything else returns Filtro.DESCRICAO,
     * including null, empty and 14-digit input. E.g. "123456789012345AB" (17 characters) is a
     * code, while "12345678901234" (14 digits) is a description.
     */
    public static int determinaTipoDePesquisaParaItem(String findItem) {
        if (!TextUtils.isEmpty(findItem)) {

            if ((findItem.length() <= 13) && StringUtils.isNumeric(findItem)) {
                return Constants.Filtro.CODIGO;
            }

            if (((findItem.length() >= 15) && (findItem.length() <= 18)) && StringUtils.isAlphanumeric(findItem) && StringUtils.isNumeric(findItem.substring(0, 15))) {
                return Constants.Filtro.CODIGO;
            }
        }

        return Constants.Filtro.DESCRICAO;
    }


    // Computes the two CPF check digits for the nine base digits
    private static String calcDigVerif(String num) {
        Integer primDig, segDig;
        // First digit: the digits are weighted 10 down to 2 and summed, and a remainder of 0 or 1
        // mod 11 gives 0, otherwise 11 minus the remainder. E.g. "000000001" sums to 2, so the
        // digit is 9. A non-digit character throws NumberFormatException.
        int soma = 0;
        int peso = 10;
        for (int i = 0; i < num.length(); i++)
            soma += Integer.parseInt(num.substring(i, i + 1)) * peso--;

        if (soma % 11 == 0 | soma % 11 == 1)
            primDig = new Integer(0);
        else
            primDig = new Integer(11 - (soma % 11));

        // Second digit: the same digits weighted 11 down to 3, plus the first digit times 2,
        // reduced the same way. For "000000001" that is 3 + 18 = 21, remainder 10, digit 1, so the
        // result is "91".
        soma = 0;
        peso = 11;
        for (int i = 0; i < num.length(); i++)
            soma += Integer.parseInt(num.substring(i, i + 1)) * peso--;

        soma += primDig.intValue() * 2;
        if (soma % 11 == 0 | soma % 11 == 1)
            segDig = new Integer(0);
        else
            segDig = new Integer(11 - (soma % 11));

        return primDig.toString() + segDig.toString();
    }

    /**
     * Nine random digits, each 0 to 9, followed by the two digits calcDigVerif computes for them,
     * giving an 11-character string.
     */
    public static String geraCPF() {
        String iniciais = "";
        Integer numero;
        for (int i = 0; i < 9; i++) {
            numero = new Integer((int) (Math.random() * 10));
            iniciais += numero.toString();
        }
        return iniciais + calcDigVerif(iniciais);
    }


    /**
     * Each cycle scales X and Y from 1.0 to 1.2 and back. A positive repeatCount n plays n + 1
     * cycles after the delay, and zero or less repeats forever. Reverse mode plays alternate
     * cycles backwards, which looks the same on this symmetric path.
     */
    public static void pulseAnimation(View view, long duration, int repeatCount, long delay) {
        ObjectAnimator obAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f));

        obAnimator.setDuration(duration);
        if (repeatCount > 0) {
            obAnimator.setRepeatCount(repeatCount);
        } else {
            obAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        obAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        obAnimator.setStartDelay(delay);
        obAnimator.start();
    }

    /**
     * Scales X only; with repeat count 1 and the default restart mode it plays twice, jumping back
     * to 1.0 between runs and ending at 1.1. zoomOutAnimation mirrors it from 1.1 down to 1.0.
     */
    public static void zoomInAnimation(View view, long duration, long delay) {
        ObjectAnimator obAnimatorHoldOne = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f));
        obAnimatorHoldOne.setDuration(duration);
        obAnimatorHoldOne.setRepeatCount(1);
        obAnimatorHoldOne.setStartDelay(delay);
        obAnimatorHoldOne.start();
    }

    public static void zoomOutAnimation(View view, long duration, long delay) {
        ObjectAnimator obAnimatorHoldZero = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 1.1f, 1.0f));
        obAnimatorHoldZero.setDuration(duration);
        obAnimatorHoldZero.setRepeatCount(1);
        obAnimatorHoldZero.setStartDelay(delay);
        obAnimatorHoldZero.start();
    }

    public static String getIpLocal(Application application) {
        try {
            WifiManager wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
            // toByteArray gives the shortest two's-complement form, so the array can have fewer
            // than four bytes, e.g. a single 0 byte when getIpAddress returns 0. getByAddress then
            // rejects that length with UnknownHostException, and the method returns "", as it also
            // does when the service or connection info is null.
            byte[] ipByteArray = BigInteger.valueOf(wifiManager.getConnectionInfo().getIpAddress()).toByteArray();

            // The Wi-Fi address comes in little-endian order
            ArrayUtils.reverse(ipByteArray);

            return InetAddress.getByAddress(ipByteArray).getHostAddress();
        } catch (NullPointerException | UnknownHostException e) {
            return "";
        }
    }

    /**
     * The float divisor 100f avoids integer division, where 15/100 would be 0, and the cast
     * truncates toward zero; e.g. 1080 at 15 gives 162, and 333 at 50 gives 166 from 166.5.
     */
    public static int calculaPercentualTela(int valueEdit, int percentual) {
        return (int) (valueEdit * (percentual / 100f));
    }

    /**
     * Shares its name with the framework widget, so it refers to android.widget.TextView by full
     * name; its setVector helpers keep the same side and error rules as the Button version.
     */
    public static class TextView {
        public static void clearVector(android.widget.TextView text) {
            text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        public static void setVectorRight(android.widget.TextView text, int resourceId, Context context) {
            setVector(text, resourceId, context, BSConstantsCore.Drawable.RIGHT);
        }

        public static void setVectorLeft(android.widget.TextView text, int resourceId, Context context) {
            setVector(text, resourceId, context, BSConstantsCore.Drawable.LEFT);
        }

        public static void setVectorBottom(android.widget.TextView text, int resourceId, Context context) {
            setVector(text, resourceId, context, BSConstantsCore.Drawable.BOTTOM);
        }

        public static void setVectorTop(android.widget.TextView text, int resourceId, Context context) {
            setVector(text, resourceId, context, BSConstantsCore.Drawable.TOP);
        }

        public static void setVector(android.widget.TextView text, int resourceId, Context context, int genericDrawable) {
            try {
                Drawable drawable = setVectorForPreLollipop(resourceId, context);
                switch (genericDrawable) {
                    case BSConstantsCore.Drawable.LEFT:
                        text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        break;
                    case BSConstantsCore.Drawable.RIGHT:
                        text.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        break;
                    case BSConstantsCore.Drawable.TOP:
                        text.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        break;
                    case BSConstantsCore.Drawable.BOTTOM:
                        text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                        break;
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

}
