/*
 * The four kinds of debug message as fixed instances whose int values 0 to 3 also serve as array
 * indexes, for example in the channel's per-module handler lists. ALL lists them in value order
 * and its length sizes those arrays; the private constructor keeps the set closed.
 */
package dfki.util.debug.remote;

import dfki.util.EnumID;

public
class MessageType
    extends EnumID
{

  public final static int _INFORMATIVE = 0;
  public final static int _WARNING = 1;
  public final static int _ERROR = 2;
  public final static int _INTERNAL = 3;
  
  public final static MessageType INFORMATIVE
    = new MessageType( _INFORMATIVE, "INFORMATIVE" );
  public final static MessageType WARNING
    = new MessageType( _WARNING, "WARNING" );
  public final static MessageType ERROR
    = new MessageType( _ERROR, "ERROR" );
  public final static MessageType INTERNAL
  = new MessageType( _INTERNAL, "INTERNAL" );

  public final static MessageType[] ALL =
  {
      INFORMATIVE,
      WARNING,
      ERROR,
      INTERNAL
  };

  private
  MessageType( int val, String nm )
  {
    super( val, nm );
  }
}
