package feature.auth.entry.binding;

/**
 * The ids of the layouts' bindable variables, which the data-binding compiler generates as BR.
 * The numbers follow the app mapper's InnerBrLookup table (0 stands for every property at once):
 * avatarAuthState 1, countDown 2, isFemale 3, isIdAuthed 4, isPhoneAuthed 5, phone 6.
 */
public class BR {
  public static final int _all = 0;

  public static final int avatarAuthState = 1;

  public static final int countDown = 2;

  public static final int isFemale = 3;

  public static final int isIdAuthed = 4;

  public static final int isPhoneAuthed = 5;

  public static final int phone = 6;
}
