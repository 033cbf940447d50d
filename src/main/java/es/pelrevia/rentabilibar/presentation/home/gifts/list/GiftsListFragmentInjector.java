package es.pelrevia.rentabilibar.presentation.home.gifts.list;

/**
 * Interface de inyección para GiftsListFragment
 */
public interface GiftsListFragmentInjector {
    /**
     * Implemented by the generated component to inject GiftsListFragment.
     */
    void injectFragment(es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsListFragment fragment);
}
