module datalayer.typemirrors
{
}
