/*
 * Declares an empty class with no fields or methods.
 */
package nic.in.ppc.gpdp;

public class DataBindingTriggerClass {
}
