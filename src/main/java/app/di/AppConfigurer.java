/*
 * Single-method contract for code that configures a RentabilibarApplication instance passed to it.
 */
package app.di;

import es.pelrevia.rentabilibar.RentabilibarApplication;

public interface AppConfigurer {
    void configure(RentabilibarApplication app);

}
