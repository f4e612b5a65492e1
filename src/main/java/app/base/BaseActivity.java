package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base. The injecting activity bases extend it, and the splash screen uses it
 * directly.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
