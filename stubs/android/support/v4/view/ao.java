// Stand-in for the obfuscated support-v4 page-selected listener (android.support.v4.view.ao).
package android.support.v4.view;

public interface ao {
    void a(int position);
}
