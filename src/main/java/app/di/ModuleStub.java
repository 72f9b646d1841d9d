/*
 * Declares an empty abstract class with no members or behaviour.
 */
package app.di;

public abstract class ModuleStub {}
