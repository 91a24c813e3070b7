/*
 * Pairs a number prefix with its operator and circle; the constructor sets all three and only
 * getters are offered, though the fields stay public.
 */
package com.ixvevia.locate.data;

/** A mobile number prefix with its operator and circle. */
public class contact_provider {
    public String number, operator, circle;

    public contact_provider(String number, String operator, String circle) {
        this.number = number;
        this.operator = operator;
        this.circle = circle;
    }

    public String getNumber() { return number; }
    public String getOperator() { return operator; }
    public String getCircle() { return circle; }
}
