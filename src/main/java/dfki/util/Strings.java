/*
 * String helpers for replacing the first match of a pattern and for joining an array's elements
 * with chosen delimiters.
 */
package dfki.util;

public class Strings{

    /**
       Replaces the first occurence of <CODE>oldPattern</CODE>
       by <CODE>replaceWith</CODE> in the <CODE>source</CODE> string.
    */    
    public static String replace(String source, String oldPattern, String replaceWith){
	String result = source;

	if((oldPattern==null) || 
	   (replaceWith==null) || 
	   (source==null))
	    return result;
	
	// Only the first match is replaced; e.g. replace("a.b.c", ".", "-") finds index 1, builds
	// "a-", then appends "b.c" to give "a-b.c".
	int index = source.indexOf(oldPattern);
	if(index == -1) return result;
	result =
	    source.substring(0, index)    // 1. part of result
	    +replaceWith;                         // replacement
	// The tail is appended only when the pattern does not end the source.
	if(index+oldPattern.length()<source.length())
	    result += source.substring(index+oldPattern.length());  // 2. part of result
	return result;	
    }
    // static String replace

    /**
       Transform o to a string using the giving begin, end and spacer
    */
    public static String from(Object[] objects, String begin, String end, String spacer){
	if(objects == null) return "null";

	String result = begin;
	// Elements go through string concatenation, so null elements print as "null"; an empty array
	// yields just begin plus end, e.g. "[]".
	for(int i=0; i<objects.length; i++){
	    if(i!= 0) result+=(spacer);
	    result+=(objects[i]);
	}
	result += end;
	return result;	
    }

    /**
       @see #from(Object[], String, String, String)
    */
    public static String from(Object[] o){
	return from(o, "[", "]", ", ");
    }
}
