/*
 * One-method contract: execute takes a SheetConfiguration and an e_2, returning Object.
 */
package app.selmenix.di;

import cu.e_2;

public interface Interactor {
    Object execute(SheetConfiguration configuration, e_2 continuation);
}
