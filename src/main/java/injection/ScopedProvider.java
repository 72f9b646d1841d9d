/*
 * ValueProvider subtype with no extra members; InstanceFactory implements it.
 */
package injection;

import providers.ValueProvider;

public interface ScopedProvider extends ValueProvider {}
