package messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obdarel.eazytype.malya.free.stt.SpeachView;

/** Shows each message's text (msg.obj) in the speech panel's status line, on the main thread. */
public class MessageHandler extends Handler {
    public final SpeachView view;

    public MessageHandler(SpeachView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        view.statusView.setText((CharSequence) msg.obj);
    }
}
