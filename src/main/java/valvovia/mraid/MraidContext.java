package valvovia.mraid;

import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

/**
 * Gives the MRAID view callbacks the presenter of the ad they belong to.
 */
public final class MraidContext {
    public final MraidPresenterImpl presenter;

    public MraidContext(MraidPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
