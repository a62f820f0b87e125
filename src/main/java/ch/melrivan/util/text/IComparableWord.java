package ch.melrivan.util.text;

/**
 * A comparable word implements the CharSequence interface and has to fulfill the equals and hashCode contract in order to 
 * make work with a hash map
 *
 */
public interface IComparableWord extends CharSequence {

}
