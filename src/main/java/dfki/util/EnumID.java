/*
 * Base for named integer constants, each pairing a fixed value with a display name; the static
 * helpers look one up in a caller-supplied array.
 */
package dfki.util;

public abstract class EnumID{

    private int mValue;
    private String mName;

    public EnumID(int val, String name){
	mValue = val;
	mName = name;
    }

    public int value(){
	return mValue;
    }
    
    public String getName(){
	return mName;
    }

    public String toString(){
	return getName();
    }
    
    /**
     * Linear scan by exact name match; returns the first hit, or null when the array is null or
     * nothing matches.
     */
    public static EnumID parseEnumID(String name, EnumID[] eList){
	if(eList==null)
	    return null;
	EnumID id;
	for(int index=0, len = eList.length-1; index<=len; index++){
	    id = eList[index];
	    if(id.getName().equals(name)) return id;
	}
	return null;
    }
    
    /**
     * Returns the first element whose value matches, so duplicate values resolve to the earliest
     * entry.
     */
    public static EnumID findEnumID(int value, EnumID[] eList){
	if(eList==null)
	    return null;
	for(int i=0; i<eList.length; i++){
	    if(eList[i].value() == value){
		return eList[i];
	    }
	}
	return null;
    }
}
