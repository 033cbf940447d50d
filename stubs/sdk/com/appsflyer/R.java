// Stand-in for the AppsFlyer SDK's generated resource class (the AAR is not served). Some view
// bindings read view ids through com.appsflyer.R: in the shrunk app those ids were the app's own ids
// (one id value per name across all R classes), so each field here is the app's id of that name.
package com.appsflyer;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int icon = es.pelrevia.rentabilibar.R.id.icon;
        public static final int image = es.pelrevia.rentabilibar.R.id.image;
        public static final int info = es.pelrevia.rentabilibar.R.id.info;
        public static final int message = es.pelrevia.rentabilibar.R.id.message;
        public static final int scrollView = es.pelrevia.rentabilibar.R.id.scrollView;
        public static final int text = es.pelrevia.rentabilibar.R.id.text;
        public static final int text2 = es.pelrevia.rentabilibar.R.id.text2;
        public static final int title = es.pelrevia.rentabilibar.R.id.title;
    }
}
