// Small stand-in for LCardView (www.linwg.org.lib): a card with rounded corners and a shadow,
// handed on to androidx CardView (setCardBackgroundColor is CardView's own).
package www.linwg.org.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class LCardView extends CardView {

    public LCardView(Context context) {
        super(context);
    }

    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
