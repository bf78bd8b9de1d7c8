/*
 * Holds binding-variable ids. _all is 0, which DataBinderMapperImpl maps back to its name.
 */
package nic.in.ppc.gpdp;

public class BR {
  public static final int _all = 0;
}
