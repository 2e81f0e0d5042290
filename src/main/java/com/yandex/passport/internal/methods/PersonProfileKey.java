/*
 * Singleton TypedKey for PersonProfile values named "person-profile" with flag true, used by
 * SessionMethod's PersonProfile constructor.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.PersonProfile;

public final class PersonProfileKey extends TypedKey<PersonProfile>
{
  public static final PersonProfileKey INSTANCE = new PersonProfileKey();

  public PersonProfileKey()
  {
    super("person-profile", true);
  }
}
