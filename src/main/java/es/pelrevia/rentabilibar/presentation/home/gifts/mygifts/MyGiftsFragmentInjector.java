package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts;

/**
 * Interface de inyección para MyGiftsFragment
 */
public interface MyGiftsFragmentInjector {
    /**
     * Implemented by the generated component to inject MyGiftsFragment.
     */
    void injectFragment(es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFragment fragment);
}
