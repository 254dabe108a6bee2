package com.lanneno.coletorvirtual.generated.callback;

/**
 * Forwards each checked change of a RadioGroup to one shared listener, tagged with the source id given at construction.
 */
public final class OnCheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId) {  mListener = listener;  mSourceId = sourceId; }
    @Override
    public void onCheckedChanged(android.widget.RadioGroup callbackArg_0, int callbackArg_1) { mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1); }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1);
    }
}
