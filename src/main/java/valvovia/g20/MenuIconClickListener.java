/*
 * Click listener for a row of five icons. Each instance stores the same five ImageViews and the
 * menu, and kind picks which of five MenuClass icon handlers runs. Every handler receives all five
 * icons plus the clicked view, so it can reach the whole set and not only the clicked icon.
 */
package valvovia.g20;

import android.view.View;
import android.widget.ImageView;

import alnera.ru.ctv.Menu.MenuClass;

public final class MenuIconClickListener implements View.OnClickListener {
    public final int kind;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final MenuClass menu;

    /**
     * Every handler receives the icons in the order given here, whatever kind is chosen. Swapping
     * two arguments swaps them for all handlers.
     */
    public MenuIconClickListener(MenuClass menuClass, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, int kind) {
        this.kind = kind;
        this.menu = menuClass;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
        this.fourthIcon = imageView4;
        this.fifthIcon = imageView5;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                MenuClass.onFirstIconClick(this.menu, this.firstIcon, this.secondIcon, this.thirdIcon, this.fourthIcon, this.fifthIcon, v);
                return;
            case 1:
                MenuClass.onSecondIconClick(this.menu, this.firstIcon, this.secondIcon, this.thirdIcon, this.fourthIcon, this.fifthIcon, v);
                return;
            case 2:
                MenuClass.onThirdIconClick(this.menu, this.firstIcon, this.secondIcon, this.thirdIcon, this.fourthIcon, this.fifthIcon, v);
                return;
            case 3:
                MenuClass.onFourthIconClick(this.menu, this.firstIcon, this.secondIcon, this.thirdIcon, this.fourthIcon, this.fifthIcon, v);
                return;
            // Kind 4 and any value outside 0 to 3 fall through to onFifthIconClick, so kind 7, for
            // example, behaves like kind 4.
            default:
                MenuClass.onFifthIconClick(this.menu, this.firstIcon, this.secondIcon, this.thirdIcon, this.fourthIcon, this.fifthIcon, v);
                return;
        }
    }
}
