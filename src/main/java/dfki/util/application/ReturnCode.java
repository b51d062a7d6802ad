/*
 * Process exit status codes: zero for success, a distinct nonzero value per failure kind.
 */
package dfki.util.application;

public interface ReturnCode{
    public final int OK = 0;
    public final int READ_ERROR = 1;
    public final int WRITE_ERROR = 2;
    public final int INTERNAL_ERROR = 3;
    public final int PARAMETER_ERROR = 4;
}
//interface ReturnCode
