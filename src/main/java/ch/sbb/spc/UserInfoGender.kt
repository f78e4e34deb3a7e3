/*
 * Three constants with no data; their declaration order fixes their ordinals as 0, 1 and 2.
 */
package ch.sbb.spc

/**
 * Gender of the SwissPass user info; UserInfoGenderDeserializer maps blank or unknown values to
 * UNSPECIFIED.
 */
enum class UserInfoGender {
    MALE,
    FEMALE,
    UNSPECIFIED
}
