// Stand-in for AndroidX's AppCompatActivity, handing on to android.app.Activity.
package d;

import android.app.Activity;

public class d_2 extends Activity {
}
