/*
 * Drives home-screen loading. It asks the model for a location first and, once that ends by
 * success or cancel, starts the five tracked requests plus the untracked position-icon request.
 * Each tracked request has a completion flag that is set on any outcome, and successful responses
 * are also written to a text file. Every finished request calls notifyIfAllLoaded, which tells the
 * view once all five flags are true. This class only sets the flags and never clears them.
 */
package com.selledex.shopc.application.login.presenter;

import com.selledex.shopc.application.login.view.HomeView;
import com.selledex.shopc.application.login.view.LocationCallback;
import com.selledex.shopc.application.login.model.HomeModel;
import com.selledex.shopc.base.callback.DataListener;
import com.selledex.shopc.base.mvp.BasePresenter;
import com.selledex.shopc.base.utils.FileUtils;

/**
 * HomePresenter
 */
public class HomePresenter extends BasePresenter<HomeView, HomeModel> {

    /**
     * One flag per tracked request; each turns true whether the request succeeded, failed or came
     * back empty, so together they record completion, not success.
     */
    private boolean slidingLoaded;
    private boolean bannerLoaded;
    private boolean banner2Loaded;
    private boolean actionLoaded;
    private boolean nearLoaded;

    public HomePresenter(HomeView view) {
        super(view);
    }

    @Override
    public HomeModel createModel() {
        return new HomeModel();
    }

    /**
     * Nothing is requested until the location callback fires; a cancelled location request fires
     * it too, so the page still loads.
     */
    public void loadHomeData() {
        model.locate(new LocationCallback() {
            @Override
            public void onLocated() {
                loadSlider();
                loadBanner();
                loadSecondBanner();
                loadActivities();
                loadNearShops();
                // Not tracked by a flag, so onHomeDataReady can fire before this request finishes.
                loadPositionIcon();
            }
        });
    }

    public void loadSlider() {
        model.fetchSlider(new DataListener<String>() {
            @Override
            public void onSuccess(String json) {
                saveSliding(json);
            }

            private void saveSliding(String json) {
                // Here the flag is set before the file write, while the other handlers write
                // first; either way both happen before the readiness check.
                slidingLoaded = true;
                // Only valid, non-empty responses reach this point, so this call writes
                // sliding.txt only with usable JSON and writes nothing on failure.
                FileUtils.writeFile("sliding.txt", json);
                notifyIfAllLoaded();
            }

            @Override
            public void onError(String msg) {
                // HomeModel's fetchSlider never calls onError, but this handler still marks
                // completion.
                slidingLoaded = true;
                notifyIfAllLoaded();
            }

            @Override
            public void onStart() {
                // Empty, unsuccessful and failed slider responses all end up here. Marking them
                // done keeps one bad section from holding back the ready signal.
                slidingLoaded = true;
                notifyIfAllLoaded();
            }
        });
    }

    public void loadBanner() {
        model.fetchHomeBanner(new DataListener<String>() {
            @Override
            public void onSuccess(String json) {
                saveBanner(json);
            }

            private void saveBanner(String json) {
                FileUtils.writeFile("banner1.txt", json);
                bannerLoaded = true;
                notifyIfAllLoaded();
            }

            @Override
            public void onError(String msg) {
                bannerLoaded = true;
                notifyIfAllLoaded();
            }

            @Override
            public void onStart() {
                bannerLoaded = true;
                notifyIfAllLoaded();
            }
        });
    }

    public void loadSecondBanner() {
        model.fetchSecondBanner(new DataListener<String>() {
            @Override
            public void onSuccess(String json) {
                saveSecondBanner(json);
            }

            private void saveSecondBanner(String json) {
                FileUtils.writeFile("banner2.txt", json);
                banner2Loaded = true;
                notifyIfAllLoaded();
            }

            @Override
            public void onError(String msg) {
                banner2Loaded = true;
                notifyIfAllLoaded();
            }

            @Override
            public void onStart() {
                banner2Loaded = true;
                notifyIfAllLoaded();
            }
        });
    }

    public void loadActivities() {
        model.fetchActivities(new DataListener<String>() {
            @Override
            public void onSuccess(String json) {
                saveActivities(json);
            }

            private void saveActivities(String json) {
                FileUtils.writeFile("action.txt", json);
                actionLoaded = true;
                notifyIfAllLoaded();
            }

            @Override
            public void onError(String msg) {
                actionLoaded = true;
                notifyIfAllLoaded();
            }

            @Override
            public void onStart() {
                actionLoaded = true;
                notifyIfAllLoaded();
            }
        });
    }

    public void loadPositionIcon() {
        model.fetchPositionIcon();
    }

    public void loadNearShops() {
        model.fetchNearShops(new DataListener<String>() {
            @Override
            public void onSuccess(String json) {
                saveNearShops(json);
            }

            private void saveNearShops(String json) {
                FileUtils.writeFile("near.txt", json);
                nearLoaded = true;
                notifyIfAllLoaded();
            }

            @Override
            public void onError(String msg) {
                nearLoaded = true;
                notifyIfAllLoaded();
            }

            @Override
            public void onStart() {
                nearLoaded = true;
                notifyIfAllLoaded();
            }
        });
    }

    private void notifyIfAllLoaded() {
        // All five must be true. For example, with four requests done, the nearby-shop response
        // flips the fifth flag and the view is notified. Because the flags are never reset, every
        // later completion calls onHomeDataReady again.
        if (slidingLoaded && bannerLoaded && banner2Loaded && actionLoaded && nearLoaded) {
            view.onHomeDataReady();
        }
    }
}
