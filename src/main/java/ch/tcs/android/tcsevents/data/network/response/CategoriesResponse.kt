package ch.tcs.android.tcsevents.data.network.response

// Class used for matching retrofit data to objects
class CategoriesResponse : ArrayList<Category>()
